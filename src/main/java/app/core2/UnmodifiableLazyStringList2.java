/*
 * Read-only view over an ExtendedList. Reads, size and values go to the wrapped list; the mutators
 * inherited from AbstractList and addListener throw UnsupportedOperationException.
 */
package app.core2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList2 extends AbstractList implements ExtendedList, RandomAccess {
    private final ExtendedList list;

    public UnmodifiableLazyStringList2(ExtendedList extendedList) {
        this.list = extendedList;
    }

    /**
     * Returns the wrapped list itself, not a copy.
     */
    public static ExtendedList getDelegate(UnmodifiableLazyStringList2 wrapper) {
        return wrapper.list;
    }

    @Override
    public final ExtendedList copyList() {
        // Returns this wrapper instead of making a copy, so every caller shares the same view.
        return this;
    }

    @Override
    public final List<?> getValues() {
        return this.list.getValues();
    }

    @Override
    public final Object get(int i) {
        // The cast makes an element that is not a String throw ClassCastException here, while
        // getItem returns the element uncast.
        return (String) this.list.get(i);
    }

    @Override
    public final Object getItem(int i) {
        return this.list.getItem(i);
    }

    @Override
    public final Iterator<String> iterator() {
        // Iteration is built on this wrapper, not on the wrapped list directly.
        return new DelegateIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new DelegateListIterator(this, i);
    }

    @Override
    public final void addListener(Metadata metadata) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
