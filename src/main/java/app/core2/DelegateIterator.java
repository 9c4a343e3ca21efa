package app.core2;

import java.util.Iterator;

/** A read-only iterator over the list behind an {@link UnmodifiableLazyStringList2}. */
final class DelegateIterator implements Iterator<String> {
    private final Iterator<?> iterator;

    DelegateIterator(UnmodifiableLazyStringList2 view) {
        this.iterator = UnmodifiableLazyStringList2.getDelegate(view).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String next() {
        // Each element is cast to String; any other element throws ClassCastException.
        return (String) iterator.next();
    }

    @Override
    public void remove() {
        // Removing is refused, which keeps the view read-only.
        throw new UnsupportedOperationException();
    }
}
