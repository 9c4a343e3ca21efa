package app.core2;

/** ItemBuilder. */
public class ItemBuilder {
    public ItemBuilder() {
    }
}
