/*
 * Keeps a read limit measured from the input's start; pushLimit narrows it and moves the readable
 * end back so no byte past the limit is exposed.
 */
package app.core2;

public final class CodedInputReader extends ZigZagCodec {
    private int bufferStartOffset;
    private int lastBufferPos;
    private int totalConsumed;
    private int bufferSizeAfterLimit;
    /**
     * Integer.MAX_VALUE means no limit has been pushed yet.
     */
    private int currentLimit = Integer.MAX_VALUE;

    public CodedInputReader(final byte[] source, final int offset) {
        super(null);
        this.totalConsumed = offset + 0;
        this.bufferStartOffset = 0;
        this.lastBufferPos = 0;
    }

    /**
     * Adds bufferStartOffset minus lastBufferPos to the requested size, then rejects a result
     * above the current limit, so nested limits can only narrow. With both offsets 0,
     * totalConsumed 10 and no earlier limit, pushLimit(4) sets currentLimit to 4,
     * bufferSizeAfterLimit to 6 and totalConsumed to 4, and returns the old Integer.MAX_VALUE
     * limit.
     */
    public final int pushLimit(int byteLimit) throws InvalidProtocolException {
        if (byteLimit < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        byteLimit += this.bufferStartOffset - this.lastBufferPos;
        final int oldLimit = this.currentLimit;
        if (byteLimit > oldLimit) {
            throw InvalidProtocolException.limitExceeded();
        }
        this.currentLimit = byteLimit;
        // The bytes hidden by the previous limit are added back first so bufferEnd is measured
        // against the true end before the new limit trims it.
        this.totalConsumed += this.bufferSizeAfterLimit;
        final int bufferEnd = this.totalConsumed - this.lastBufferPos;
        if (bufferEnd > byteLimit) {
            this.bufferSizeAfterLimit = bufferEnd - byteLimit;
            this.totalConsumed -= this.bufferSizeAfterLimit;
        }
        else {
            this.bufferSizeAfterLimit = 0;
        }
        return oldLimit;
    }
}
