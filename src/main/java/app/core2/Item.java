package app.core2;

/** Item. */
public class Item {
    public Item() {
    }
}
