/*
 * Comparable type that also reports a rank, type descriptors, finality and abstractness, and
 * combines values.
 */
package app.core2;

public interface Ranked<T extends Ranked<T>> extends Comparable<T> {
   Copyable combine(Copyable a, Copyable b);

   HttpBody apply(HttpBody merge, ErrorInfo fullData);

   int getRank();

   FieldType3 getTypeInfo();

   JavaType2 getDescriptor();

   boolean isFinal();

   boolean isAbstract();
}
