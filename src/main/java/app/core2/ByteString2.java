package app.core2;

import java.nio.charset.StandardCharsets;

/** An immutable sequence of bytes, as the AbstractMessage messages serialize to. */
public abstract class ByteString2 {
    /**
     * Shared by all callers, which must not change its array.
     */
    public static final ByteString2 EMPTY = new LiteralByteString(new byte[0]);

    public abstract byte byteAt(int index);

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    public byte[] toByteArray() {
        byte[] result = new byte[size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = byteAt(i);
        }
        return result;
    }

    public final String toStringUtf8() {
        return new String(toByteArray(), StandardCharsets.UTF_8);
    }

    public static ByteString2 copyFromUtf8(String text) {
        return new LiteralByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** An output of the same length as the given bytes, to serialize a message into. */
    public static ByteStringOutput newOutput(byte[] sized) {
        return new ByteStringOutput(sized.length);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Sizes are compared first, so the byte loop only runs on equal lengths.
        if (!(other instanceof ByteString2) || ((ByteString2) other).size() != size()) {
            return false;
        }
        ByteString2 that = (ByteString2) other;
        for (int i = 0; i < size(); i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeding with the size keeps strings of zeros with different lengths apart.
        int h = size();
        for (int i = 0; i < size(); i++) {
            // Bytes are signed, so 0x80 adds -128. For the one byte 1: 1 * 31 + 1 = 32.
            h = h * 31 + byteAt(i);
        }
        // A hash of 0 becomes 1, which matches ByteString3, where 0 means not computed yet.
        return h == 0 ? 1 : h;
    }
}
