/*
 * Read-only iterator over the strings in an UnmodifiableLazyStringList's backing list, which is
 * obtained once at construction.
 */
package app.core2;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    private Iterator<String> iterator;
    private final UnmodifiableLazyStringList owner;

    public KeyIterator(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        this.owner = unmodifiableLazyStringList;
        this.iterator = UnmodifiableLazyStringList.getList(this.owner).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        // Always throws, so the owner's list can't be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
