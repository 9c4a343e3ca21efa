package app.core2;

/** RecordEntry. */
public class RecordEntry {
    public RecordEntry() {
    }
}
