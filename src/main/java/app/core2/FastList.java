package app.core2;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access {@link List} that can be made immutable.
 */
public interface FastList<E> extends List<E>, RandomAccess {

  /** Returns a mutable copy of the list with the given capacity. */
  FastList<E> mutableCopyWithCapacity(int length);

  /** Returns whether the list can be modified. */
  boolean isMutable();

  /** Marks the list as immutable. */
  void makeImmutable();

  /**
   * Same as mutableCopyWithCapacity, so the copy is mutable whatever this list's state.
   */
  default FastList<E> copyWithCapacity(int length) {
    return mutableCopyWithCapacity(length);
  }

  /**
   * Same as isMutable.
   */
  default boolean isModifiable() {
    return isMutable();
  }
}
