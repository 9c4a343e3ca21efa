package app.core2;

/** A named record read from a document. */
public class RecordEntry {
    private final String name;

    public RecordEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
