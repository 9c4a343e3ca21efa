/*
 * Merges list fields that are read and written through raw field offsets with UnsafeAccess. clear
 * makes the list immutable and does not empty it.
 */
package app.core2;

/**
 * Field schema that merges list fields located by offset.
 */
@SuppressWarnings("unchecked")
public final class ListMerger extends FieldSchema {
   private static <E> FastList<E> getListField(Object message, long offset) {
      return (FastList<E>) UnsafeAccess.getObject(message, offset);
   }

   public ListMerger(FieldSchemaMarker ignored) {
      super(null);
   }

   @Override
   public final void clear(Object message, long offset) {
      getListField(message, offset).makeImmutable();
   }

   @Override
   public final <E> void mergeList(Object destObject, Object sourceObject, long offset) {
      // Only when both lists are non-empty is the source appended to the destination, which is
      // first copied with room for both if it is not modifiable. Example: an empty destination and
      // a source of 3 elements leave the destination field pointing at the source's own list
      // object.
      FastList<E> field = getListField(destObject, offset);
      FastList<E> otherField = getListField(sourceObject, offset);

      int size = field.size();
      int otherSize = otherField.size();

      FastList<E> destList = field;

      if (size > 0 && otherSize > 0) {
         if (!field.isModifiable()) {
            destList = field.copyWithCapacity(size + otherSize);
         }

         destList.addAll(otherField);
      }

      UnsafeAccess.putObject(destObject, offset, (size > 0) ? destList : otherField);
   }
}
