package app.core2;

/** The metadata of a map field's entries, as the map field codec hands it out. */
public class MapEntryCodec<K, V> extends MapEntryMetadata<K, V> {
    public MapEntryCodec(FieldType keyType, K defaultKey, FieldType valueType, V defaultValue) {
        // Adds nothing to MapEntryMetadata.
        super(keyType, defaultKey, valueType, defaultValue);
    }
}
