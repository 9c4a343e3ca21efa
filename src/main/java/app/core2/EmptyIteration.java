/*
 * Hands out one shared iterator and one shared iterable, each created once in a static field;
 * emptyIterable casts the shared instance to the caller's element type.
 */
package app.core2;

import java.util.Iterator;

public final class EmptyIteration {
    private static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    private static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>) EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}
