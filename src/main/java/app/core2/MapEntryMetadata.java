package app.core2;

/** MapEntryMetadata. */
public class MapEntryMetadata<T, U> {
    public MapEntryMetadata() {
    }
}
