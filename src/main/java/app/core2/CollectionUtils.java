package app.core2;

import java.util.Collection;
import java.util.Iterator;

/** Argument checks and bulk operations for the collection classes. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * A position may equal size, the slot after the end. For example, size 3 accepts 0 to 3.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // start == end is an empty range and is accepted, including 0, 0 on an empty list.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** Removes from the collection every element the iterator yields; true if anything changed. */
    public static boolean removeAll(Collection<?> removeFrom, Iterator<?> iterator) {
        boolean modified = false;
        while (iterator.hasNext()) {
            // |= keeps an earlier success once a later removal fails. Each yielded element removes
            // at most one occurrence.
            modified |= removeFrom.remove(iterator.next());
        }
        return modified;
    }
}
