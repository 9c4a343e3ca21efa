/*
 * An immutable base collection. clear, add, addAll, remove, removeAll and retainAll all throw
 * UnsupportedOperationException. Every query is built on two members a subclass supplies: size2
 * and iterator. size() and isEmpty() both read size2. contains walks the iterator comparing with
 * Checks.equal, containsAll calls contains once per target, and both toArray forms hand off to
 * CollectionArrays. toString joins the elements between a prefix and a postfix taken from
 * NativeBridge strings.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractImmutableCollection<E> implements Collection<E> {
  @Override
  public void clear() {
    throw new UnsupportedOperationException(NativeBridge.getString(16157));
  }

  @Override
  public boolean add(E e) {
    throw new UnsupportedOperationException(NativeBridge.getString(16155));
  }

  @Override
  public boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException(NativeBridge.getString(16156));
  }

  @Override
  public boolean remove(Object object) {
    throw new UnsupportedOperationException(NativeBridge.getString(16159));
  }

  @Override
  public boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException(NativeBridge.getString(16160));
  }

  @Override
  public boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException(NativeBridge.getString(16161));
  }

  @Override
  public boolean contains(Object object) {
    // An empty collection returns false without creating an iterator. Otherwise the scan is
    // linear: it returns true at the first element Checks.equal matches and false once the
    // iterator runs out, so a miss costs a full pass.
    boolean empty = this.isEmpty();
    if (empty) {
      return false;
    } else {
      Iterator<E> itr = this.iterator();
      boolean contains;
      do {
        if (!itr.hasNext()) {
          return false;
        }

        E e = itr.next();
        contains = Checks.equal(e, object);
      } while (!contains);

      return true;
    }
  }

  @Override
  public boolean containsAll(Collection<?> targets) {
    boolean empty;
    // targets must be non-null. An empty targets collection is contained vacuously, so the result
    // is true.
    Checks.checkNotNull(targets, NativeBridge.getString(16158));
    empty = targets.isEmpty();
    if (empty) {
      return true;
    } else {
      Iterator<?> itr = targets.iterator();
      boolean contains;
      do {
        if (!itr.hasNext()) {
          return true;
        }

        Object e = itr.next();
        // Stops at the first target that is not found. m targets can cost up to m full scans of
        // this collection.
        contains = this.contains(e);
      } while (contains);

      return false;
    }
  }

  /**
   * The size hook for subclasses. size() is final and forwards here, so subclasses override this
   * method instead.
   */
  public abstract int size2();

  @Override
  public final int size() {
    return this.size2();
  }

  @Override
  public boolean isEmpty() {
    int size = this.size2();
    return size == 0;
  }

  @Override
  public Object[] toArray() {
    return CollectionArrays.toArray(this);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    Checks.checkNotNull(array, NativeBridge.getString(16162));
    return (T[]) CollectionArrays.toArray(this, array);
  }

  @Override
  public String toString() {
    // renders a reference to this collection itself without recursing
    final class ElementFormatter extends RankedItem implements ByteSink2<E, CharSequence> {
      @Override
      public CharSequence invoke(E e) {
        // An element that is this very collection, by identity, gets a fixed string. Calling
        // String.valueOf on it would call this toString again and never stop.
        return e == AbstractImmutableCollection.this ? NativeBridge.getString(20675) : String.valueOf(e);
      }

      public ElementFormatter() {
        super(1);
      }
    }

    ElementFormatter elementFormatter = new ElementFormatter();
    String extra = NativeBridge.getString(16163);
    Checks.checkNotNull(this, NativeBridge.getString(16164));
    String separatorCheck = NativeBridge.getString(16165);
    String separator = NativeBridge.getString(16166);
    Checks.checkNotNull(separator, separatorCheck);
    String prefixCheck = NativeBridge.getString(16167);
    String prefix = NativeBridge.getString(16168);
    Checks.checkNotNull(prefix, prefixCheck);
    String postfixCheck = NativeBridge.getString(16169);
    String postfix = NativeBridge.getString(16170);
    Checks.checkNotNull(postfix, postfixCheck);
    String extraCheck = NativeBridge.getString(16171);
    Checks.checkNotNull(extra, extraCheck);
    StringBuilder builder = new StringBuilder();
    Checks.checkNotNull(this, NativeBridge.getString(16172));
    Checks.checkNotNull(builder, NativeBridge.getString(16173));
    Checks.checkNotNull(separator, separatorCheck);
    Checks.checkNotNull(prefix, prefixCheck);
    Checks.checkNotNull(postfix, postfixCheck);
    Checks.checkNotNull(extra, extraCheck);
    builder.append((CharSequence) prefix);
    Iterator<E> itr = this.iterator();
    int count = 0;

    // The separator goes before every element except the first. For elements a, b, c the output is
    // prefix, a, separator, b, separator, c, postfix. An empty collection gives the prefix
    // followed directly by the postfix.
    while (itr.hasNext()) {
      E element = itr.next();
      if (++count > 1) {
        builder.append((CharSequence) separator);
      }

      builder.append(elementFormatter != null ? elementFormatter.invoke(element) : String.valueOf(element));
    }

    builder.append((CharSequence) postfix);
    String result = builder.toString();
    Checks.checkNotNullResult(result, NativeBridge.getString(16174));
    return result;
  }
}
