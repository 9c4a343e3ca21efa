package app.core2;

/** Nano message EntryItem, a nested part of SyncConfig. */
public final class EntryItem extends BaseMessage {
    private static volatile EntryItem[] emptyArray;

    /**
     * A cachedSize of -1 means the encoded size has not been computed yet.
     */
    public EntryItem() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    public static EntryItem[] emptyArray() {
        // Creates one zero-length array on first use and hands out that same array afterwards.
        if (emptyArray == null) {
            emptyArray = new EntryItem[0];
        }
        return emptyArray;
    }

    @Override
    public boolean equals(Object other) {
        // The message has no fields, so every EntryItem equals every other. The constant hashCode
        // is consistent with that.
        return other instanceof EntryItem;
    }

    @Override
    public int hashCode() {
        return EntryItem.class.getName().hashCode();
    }
}
