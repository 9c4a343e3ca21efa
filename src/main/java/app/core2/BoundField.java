/*
 * Holds everything about one reflected field beyond the name and the serialize and deserialize
 * flags that FieldEntry keeps: the Field itself, its type token, primitive and null-safety flags,
 * and a converter and an adapter.
 */
package app.core2;

import java.lang.reflect.Field;

public class BoundField extends FieldEntry {
    public final Field reflectField;
    public final FieldType typeToken;
    public final boolean primitive;
    public final boolean nullSafe;
    public final ValueConverter converter;
    public final ValueAdapter typeAdapter;

    public BoundField(ReflectiveFactory factory, String name, boolean serialized, boolean deserialized, Field field, boolean isPrimitive, FieldType type, ValueConverter valueConverter, ValueAdapter adapter, boolean isNullSafe) {
        super(name, serialized, deserialized);
        this.reflectField = field;
        this.primitive = isPrimitive;
        this.typeToken = type;
        this.converter = valueConverter;
        this.typeAdapter = adapter;
        this.nullSafe = isNullSafe;
    }
}
