package app.core2;

/** Range checks for views over part of a byte array. */
public final class ByteSequence {
    private ByteSequence() {
    }

    /** Checks 0 <= start <= end <= size and returns end - start. */
    public static int checkRange(int start, int end, int size) {
        // Delegates so both range checks throw the same exceptions and messages.
        return ByteString3.checkRange(start, end, size);
    }
}
