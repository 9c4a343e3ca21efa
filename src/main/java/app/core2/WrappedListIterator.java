package app.core2;

import java.util.List;
import java.util.ListIterator;

/** A list iterator over one key's values that keeps the multimap's size up to date. */
public class WrappedListIterator implements ListIterator {
    private final WrappedCollection list;
    private final ListIterator delegate;

    public WrappedListIterator(WrappedList list) {
        this(list, 0);
    }

    public WrappedListIterator(WrappedCollection list, int index) {
        // Refreshed before the list iterator is taken, so that the iterator walks the key's
        // current collection.
        list.refreshIfEmpty();
        this.list = list;
        // The delegate must be a List here; listIterator throws when index is outside 0..size.
        this.delegate = ((List) list.delegate).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        // The count is lowered only after the delegate's remove succeeds, so a failed remove
        // changes nothing.
        delegate.remove();
        MapBasedMultimap.decrementSize(list.owner);
        list.removeIfEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(Object value) {
        // set replaces a value, so the multimap size stays the same.
        delegate.set(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(Object value) {
        // Read before the add, because only the first value puts the collection back into the map.
        boolean wasEmpty = list.isEmpty();
        delegate.add(value);
        MapBasedMultimap.incrementSize(list.owner);
        if (wasEmpty) {
            list.addToMap();
        }
    }
}
