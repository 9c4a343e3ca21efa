package app.core2;

import java.nio.charset.StandardCharsets;

/** An immutable sequence of bytes, as the AbstractMessage2 messages serialize to. */
public abstract class ByteString3 {
    public static final ByteString3 EMPTY = new LiteralByteString2(new byte[0]);
    /**
     * 0 means not computed yet.
     */
    private int hash = 0;

    public abstract byte byteAt(int index);

    /** Like byteAt, without the bounds check. */
    public abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract ByteString3 substring(int beginIndex, int endIndex);

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = internalByteAt(i);
        }
        return result;
    }

    /** The bytes decoded as UTF-8. */
    public final String stringValue() {
        return new String(toByteArray(), StandardCharsets.UTF_8);
    }

    public static ByteString3 fromString(String text) {
        return new LiteralByteString2(text.getBytes(StandardCharsets.UTF_8));
    }

    public static ByteString3 copyFrom(byte[] bytes) {
        // The array is cloned, so later changes by the caller do not reach the string.
        return new LiteralByteString2(bytes.clone());
    }

    /** A buffer of exactly size bytes to serialize a message into. */
    public static ProtoOutputBuffer newBuffer(int size) {
        return new ProtoOutputBuffer(size, null);
    }

    /** Checks 0 <= start <= end <= size and returns the length end - start. */
    public static int checkRange(int start, int end, int size) {
        // If end is before start, this is negative, and the check below throws.
        int length = end - start;
        // The OR of the four values is negative only when at least one of them is negative, so
        // valid ranges cost one test. Example: start 2, end 5, size 4 gives size - end = -1, which
        // throws the end-index exception.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    /** Where the content starts in the backing array. */
    public int getOffsetIntoBytes() {
        // Subclasses that start partway into an array override this.
        return 0;
    }

    /** The hash code if computed already, else 0. */
    public final int getCachedHashCode() {
        return hash;
    }

    @Override
    public int hashCode() {
        // Reads the field once, so the loop and the return use the same value.
        int h = hash;
        if (h == 0) {
            int size = size();
            h = size;
            for (int i = 0; i < size; i++) {
                h = h * 31 + internalByteAt(i);
            }
            // A real hash of 0 would be taken as not computed and worked out again on every call,
            // so it is stored as 1. The empty string comes out as 1.
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }
}
