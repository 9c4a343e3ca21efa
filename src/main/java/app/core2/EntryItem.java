package app.core2;

/** EntryItem. */
public class EntryItem {
    public EntryItem() {
    }
}
