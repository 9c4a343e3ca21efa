package app.core2;

import java.util.Iterator;

/**
 * Shares one empty iterable and one empty iterator; emptyIterable casts the single Object-typed
 * instance to whatever element type the caller asks for.
 */
public final class EmptyCollections {
    private final static Iterable<Object> EMPTY_ITERABLE = new ObjectIterable();
    private final static Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();

    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}
