/*
 * Walks a StringSet's items read-only by delegating to an iterator over StringSet.itemsOf obtained
 * once at construction. hasNext and next pass straight through, and remove always throws
 * UnsupportedOperationException.
 */
package app.core2;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
    private Iterator<String> iterator;
    private final StringSet source;

    public StringSetIterator(StringSet set) {
        this.source = set;
        this.iterator = StringSet.itemsOf(set).iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
