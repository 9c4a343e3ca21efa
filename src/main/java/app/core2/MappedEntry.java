package app.core2;

/** MappedEntry. */
public class MappedEntry {
    public MappedEntry() {
    }
}
