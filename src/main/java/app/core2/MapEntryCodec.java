package app.core2;

/** MapEntryCodec. */
public class MapEntryCodec<T, U> {
    public MapEntryCodec() {
    }
}
