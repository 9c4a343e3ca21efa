package app.core2;

/** EntryType. */
public class EntryType {
    public EntryType() {
    }
}
