package app.core2;

/** MapEntryLite. */
public class MapEntryLite {
    public MapEntryLite() {
    }
}
