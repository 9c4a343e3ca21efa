package app.core2;

/** Describes an extension field: number, types, and whether it repeats or is packed. */
public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> extends Comparable<T> {
    int getNumber();

    ValueKind getJavaType();

    /**
     * The extension's wire field type; getJavaType gives its value's Java type.
     */
    FieldKind getFieldType();

    boolean isRepeated();

    boolean isPacked();

    LiteBuilder mergeBuilderFrom(LiteBuilder target, MessageWriter source);

    MutableMessage mergeMutableFrom(MutableMessage target, MutableMessage source);
}
