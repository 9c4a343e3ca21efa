package app.core2;

/** Nano message RecordHeader, a nested part of SyncConfig. */
public final class RecordHeader extends BaseMessage {
    private static volatile RecordHeader[] emptyArray;

    public RecordHeader() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    public static RecordHeader[] emptyArray() {
        if (emptyArray == null) {
            emptyArray = new RecordHeader[0];
        }
        return emptyArray;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecordHeader;
    }

    @Override
    public int hashCode() {
        return RecordHeader.class.getName().hashCode();
    }
}
