package app.core2;

import app.core.NativeBridge;

import java.util.Iterator;

/**
 * An iterator specialized for ints.
 */

public abstract class IntIterator implements Iterator {

  /**
   * Returns the next {@code int} in the iteration.
   *
   * @return the next {@code int} in the iteration
   */
  public abstract int nextInt();

  /**
   * {@inheritDoc}
   *
   * <p>The default implementation boxes the result of calling {@link #nextInt()}.
   */
  @Override
  public Object next() {
    return nextInt();
  }

  /**
   * {@inheritDoc}
   *
   * <p>The default implementation throws {@code UnsupportedOperationException}.
   */
  @Override
  public void remove() {
    throw new UnsupportedOperationException(NativeBridge.___78(28717));
  }
}
