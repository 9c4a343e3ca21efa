/*
 * Random-access list that can be frozen, reports whether it is immutable, and makes immutable
 * sublists.
 */
package app.core2;

import java.util.List;
import java.util.RandomAccess;

public abstract interface ImmutableList2<E>  extends List<E>, RandomAccess {

  ImmutableList2<E> immutableSublist(int capacity);

  void freeze();

  boolean isImmutable();

}
