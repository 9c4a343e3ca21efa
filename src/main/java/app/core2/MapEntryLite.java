package app.core2;

/** Describes the entries of a map field of a lite message. */
public class MapEntryLite<K, V> {
    private final MapEntryMetadata<K, V> metadata;

    public MapEntryLite(MapEntryMetadata<K, V> metadata) {
        // Kept as given; getMetadata returns the same instance.
        this.metadata = metadata;
    }

    public MapEntryMetadata<K, V> getMetadata() {
        return metadata;
    }
}
