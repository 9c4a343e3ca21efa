package app.core2;

/** Merges and freezes the repeated fields of one runtime's messages. */
public final class FieldFactory {
    private final FieldSchema lists;

    FieldFactory(FieldSchema lists) {
        this.lists = lists;
    }

    public FieldSchema getLists() {
        return lists;
    }
}
