package app.core2;

/** The types and default values of the key and value of a map field's entries. */
public class MapEntryMetadata<K, V> {
    public final FieldType keyType;
    public final K defaultKey;
    public final FieldType valueType;
    public final V defaultValue;

    public MapEntryMetadata(FieldType keyType, K defaultKey, FieldType valueType, V defaultValue) {
        // Set once; the key and value types are independent of each other.
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
