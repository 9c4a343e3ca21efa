/*
 * Walks an ImmutableList3 forwards or backwards by position. The index is a cursor between
 * elements, ranging from 0 to the size captured at construction, and next and previous move it by
 * one.
 */
package app.core2;

import java.util.NoSuchElementException;

public final class IndexedListIterator<E> extends UnmodifiableListIterator {
   private final int size;
   private int index;
   private final ImmutableList3 list;

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      if (this.index >= this.size) {
         throw new NoSuchElementException();
      }

      // The post-increment returns the element at the old index. For example, at index 0 it
      // returns element 0 and leaves the index at 1.
      int current = this.index++;
      return this.list.get(current);
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (this.index <= 0) {
         throw new NoSuchElementException();
      }

      // The pre-decrement steps back first. For example, at index 1 it returns element 0 and
      // leaves the index at 0.
      int current = --this.index;
      return this.list.get(current);
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   public IndexedListIterator(ImmutableList3 list, int index) {
      // The size is read once, so hasNext and next compare against this stored value and never ask
      // the list again.
      int size = list.size();
      Preconditions2.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
      this.list = list;
   }
}
