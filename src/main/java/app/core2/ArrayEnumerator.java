package app.core2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over an array, read only. */
public class ArrayEnumerator<T> implements Iterator<T> {
    private final T[] items;
    private int position;

    public ArrayEnumerator(T[] items) {
        // The array is read in place, so later changes to it show in the iteration.
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public T next() {
        // Past the end this throws NoSuchElementException, as the Iterator contract requires.
        if (position == items.length) {
            throw new NoSuchElementException();
        }
        return items[position++];
    }

    @Override
    public void remove() {
        // Removal is refused, since this iterator only reads the array.
        throw new UnsupportedOperationException();
    }
}
