package app.core2;

/** Reads wire-format input from a byte array; a(n) pushes a limit of n bytes from the current position. */
public final class ba1 {
    private final byte[] buffer;
    private final int limit;
    private int position;
    private int currentLimit = Integer.MAX_VALUE;

    public ba1(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    /** Pushes a limit of byteLimit bytes and returns the previous limit. */
    public int a(int byteLimit) throws za1 {
        if (byteLimit < 0) {
            throw new za1("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // The limit is measured from the current position: at position 10, a(5) sets the limit to
        // 15.
        int newLimit = byteLimit + position;
        // A nested limit may not reach past the enclosing limit or past the end of the buffer.
        if (newLimit > currentLimit || newLimit > limit) {
            throw new za1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        // The returned value is the limit to restore when the nested field ends.
        return oldLimit;
    }
}
