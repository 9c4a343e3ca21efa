package app.core2;

/** RecordEntryEncoder. */
public class RecordEntryEncoder {
    public RecordEntryEncoder() {
    }
}
