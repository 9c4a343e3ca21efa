package app.core2;

import java.util.Iterator;

/** Holds the shared empty iterator. */
public final class IteratorHolder {
    private IteratorHolder() {
    }

    /**
     * Every call returns the same shared instance; nothing is allocated.
     */
    public static Iterator<Object> getIterator() {
        return EmptyIterator.INSTANCE;
    }
}
