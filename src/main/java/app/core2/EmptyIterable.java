/*
 * Iterable whose iterator is fetched from IteratorHolder on every call.
 */
package app.core2;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
   @Override
   public final Iterator<Object> iterator() {
      return IteratorHolder.getIterator();
   }
}
