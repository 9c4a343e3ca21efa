/*
 * Wraps a list iterator over the strings of a StringListHolder, passing each read and navigation
 * call through. Add, remove and set throw UnsupportedOperationException, so the list cannot be
 * changed through this iterator.
 */
package app.core2;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator<String> {

    private final StringListHolder owner;
    
    private final int startIndex;
    
    private ListIterator<String> delegate;

    public ReadOnlyListIterator(StringListHolder startRec, int startIndex) {
        this.owner = startRec;
        this.startIndex = startIndex;
        // Created once, starting at startIndex. List.listIterator throws IndexOutOfBoundsException
        // if that index is negative or greater than the list size.
        this.delegate = StringListHolder.getStrings(this.owner).listIterator(this.startIndex);
    }

    @Override
    public final void add(String v) { throw new UnsupportedOperationException(); }

    @Override
    public final boolean hasNext() { return this.delegate.hasNext(); }

    @Override
    public final boolean hasPrevious() { return this.delegate.hasPrevious(); }

    @Override
    public final String next() { return this.delegate.next(); }

    @Override
    public final int nextIndex() { return this.delegate.nextIndex(); }

    @Override
    public final String previous() { return this.delegate.previous(); }

    @Override
    public final int previousIndex() { return this.delegate.previousIndex(); }

    @Override
    public final void remove() { throw new UnsupportedOperationException(); }

    @Override
    public final void set(String v) { throw new UnsupportedOperationException(); }
}
