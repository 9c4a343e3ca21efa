package app.core2;

import java.util.ListIterator;

/** A list iterator over the strings of an {@link UnmodifiableStringList}; it cannot change the list. */
public final class UnmodifiableStringListIterator implements ListIterator<String> {

    private final ListIterator<?> delegate;

    public UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        // Starts at index as ListIterator does, so next returns the element at index; the delegate
        // rejects an index below 0 or above the size.
        this.delegate = UnmodifiableStringList.delegateOf(list).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        // Each element is cast; a non-String element in the delegate surfaces as
        // ClassCastException.
        return (String) delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public String previous() {
        return (String) delegate.previous();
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
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String value) {
        throw new UnsupportedOperationException();
    }
}
