package app.core2;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/** A list that cannot be changed, read by index. */
public abstract class FixedList<E> extends AbstractList<E> {
    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyIntoArray(Object[] dst, int offset) {
        // dst needs size() free slots from offset: offset 3 with 4 elements fills 3 to 6 and
        // returns 7.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public ReadOnlyIterator<E> iterator() {
        return new ReadOnlyIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                // size() is read on every call, so the iterator follows the current size.
                return index < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
