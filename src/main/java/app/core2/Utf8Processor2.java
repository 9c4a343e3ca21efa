package app.core2;

/**
 * processBytes checks a stream in slices: start with state 0 and pass each returned state into the
 * next call. encodeUtf8 counts bytes, not chars.
 */
public abstract class Utf8Processor2 {

    /**
     * Performs a partial validity check of a buffer slice starting from a given {@code state}.
     *
     * @param state a previous returned {@code int} state value or {@code 0} to start from the beginning
     * @param buffer the buffer to process
     * @param index the starting array index to start processing
     * @param limit the array index after the last byte to be processed (exclusive)
     */
    public abstract int processBytes(int state, byte[] buffer, int index, int limit);

    /**
     * Encodes the given characters to a byte array using UTF-8.
     *
     * @param in the source characters
     * @param out the byte array in which the result is written.
     * @param offset the offset in the array of the first output byte
     * @param length the maximum number of bytes to write to the buffer
     * @return the number of resulting bytes
     */
    public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

    /** The same as encodeUtf8. */
    public int encodeChars(CharSequence in, byte[] out, int offset, int length) {
        return encodeUtf8(in, out, offset, length);
    }
}
