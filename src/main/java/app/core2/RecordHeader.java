package app.core2;

/** RecordHeader. */
public class RecordHeader {
    public RecordHeader() {
    }
}
