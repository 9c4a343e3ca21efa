/*
 * Self-typed, comparable description of a message field: its number, its field and Java types,
 * whether it repeats or is packed, and how to merge it.
 */
package app.core2;

public interface Descriptor<T extends Descriptor<T>> extends Comparable<T> {
    DeepCopyable mergeMutableFrom(DeepCopyable mutableMessage, DeepCopyable message);

    JavaType getJavaType();

    boolean isPacked();

    boolean isRepeated();

    int getNumber();

    ProtoBuilder mergeFrom(ProtoBuilder builder, ProtoMessage message);

    FieldType getFieldType();
}
