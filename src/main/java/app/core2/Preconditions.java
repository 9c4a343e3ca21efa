package app.core2;

/** Argument checks of the protobuf runtime. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static int checkRange(int start, int end, int size) {
        // Delegates the range check to ByteString3 and returns its result.
        return ByteString3.checkRange(start, end, size);
    }

    public static int checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size-1, so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // The range is half-open: start may equal end, and end may equal size. For example, [3,3)
        // with size 3 passes.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of bounds for size " + size);
        }
    }
}
