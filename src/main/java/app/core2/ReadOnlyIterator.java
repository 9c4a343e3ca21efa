package app.core2;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    /**
     * Final so no subclass can enable removal; every call throws.
     */
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
