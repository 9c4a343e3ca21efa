/*
 * Adapts an iterator of Map.Entry objects into an iterator over their values; hasNext and remove
 * go straight to the source.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator<F, T> implements Iterator<T> {
  private final Iterator<? extends F> source;

  public ValueIterator(Iterator<? extends F> it) {
    // throw null raises a NullPointerException, so a null source fails at construction.
    if (it == null) {
      throw null;
    }
    this.source = it;
  }

  @Override
  public final T next() {
    // Each element must be a Map.Entry, or a ClassCastException follows; the cast to T is
    // unchecked.
    return (T) ((Map.Entry) source.next()).getValue();
  }

  @Override
  public final boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public final void remove() {
    source.remove();
  }
}
