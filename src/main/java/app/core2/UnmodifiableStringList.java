/*
 * A read-only List view over a RawStringList. Reads go to the delegate, so changes made there show
 * through. add(ByteBlock) throws UnsupportedOperationException, as do the index-based mutators
 * inherited from AbstractList. Iteration uses dedicated iterator classes built on this view.
 */
package app.core2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RawStringList, RandomAccess {
   private final RawStringList delegate;

   public UnmodifiableStringList(RawStringList delegate) {
      super();
      this.delegate = delegate;
   }

   /**
    * Exposes the wrapped delegate itself, which this class does not make read-only.
    */
   public static RawStringList delegateOf(UnmodifiableStringList list) {
      return list.delegate;
   }

   @Override
   public final void add(ByteBlock value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final List<?> getList() {
      // Returns the delegate's list directly rather than wrapping it.
      return this.delegate.getList();
   }

   @Override
   public final RawStringList asReadOnly() {
      // The view is already read-only, so it returns itself instead of wrapping again.
      return this;
   }

   @Override
   public final Object get(int index) {
      // The cast checks at run time that the delegate yields a String; any other element throws
      // ClassCastException.
      return (String)this.delegate.get(index);
   }

   @Override
   public final Object getRaw(int index) {
      // Passes the delegate's raw element through without converting it to a String.
      return this.delegate.getRaw(index);
   }

   @Override
   public final Iterator<String> iterator() {
      return new UnmodifiableStringIterator(this);
   }

   @Override
   public final ListIterator<String> listIterator(int index) {
      return new UnmodifiableStringListIterator(this, index);
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }
}
