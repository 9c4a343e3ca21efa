package app.core2;

import java.util.AbstractCollection;
import java.util.Collection;

/** A collection that cannot be changed; it can copy itself into an array. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyIntoArray(Object[] dst, int offset) {
        // dst needs room for size() elements from offset on, or an ArrayIndexOutOfBoundsException
        // is thrown; offset 2 with 3 elements returns 5.
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    /** The array this collection reads its elements from, or null when it has none. */
    public Object[] internalArray() {
        // null means there is no backing array, so the index methods below do not apply.
        return null;
    }

    /** Index in internalArray() of the first element. */
    public int getStartIndex() {
        // The base version throws; a subclass that returns an array from internalArray() must
        // override both index methods.
        throw new UnsupportedOperationException();
    }

    /** Index in internalArray() after the last element. */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    /** True when this collection shows part of a larger structure. */
    public boolean isPartialView() {
        return false;
    }

    /**
     * These methods are final and always throw, so no subclass can allow changes through them.
     */
    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
