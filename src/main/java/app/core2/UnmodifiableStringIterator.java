package app.core2;

import java.util.Iterator;

/** Iterates the strings of an {@link UnmodifiableStringList}; removing is not supported. */
public final class UnmodifiableStringIterator implements Iterator<String> {

    private final Iterator<?> delegate;

    public UnmodifiableStringIterator(UnmodifiableStringList list) {
        // Iterates the delegate directly; next casts each element to String.
        this.delegate = UnmodifiableStringList.delegateOf(list).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        // Throws ClassCastException if the delegate holds an element that is not a String.
        return (String) delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
