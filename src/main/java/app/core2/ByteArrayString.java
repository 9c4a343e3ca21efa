package app.core2;

/** A byte string over a whole array, readable by position with or without a bounds check. */
public class ByteArrayString extends LiteralByteString2 {

    /**
     * The array is used whole, so the string starts at the offset the superclass reports.
     */
    public ByteArrayString(byte[] bytes) {
        super(bytes);
    }

    /** The byte at index, counted from {@link #getOffset}, without a bounds check. */
    public byte unsafeByteAt(int index) {
        // An index past the string's end is caught only if it falls outside the array.
        return bytes[getOffset() + index];
    }

    /** Where this string's bytes start in the array. */
    public final int offset() {
        return getOffset();
    }
}
