package app.core2;

/**
 * Exposes the bytes and size of a {@link ByteBuffer2}.
 */
public final class ByteBufferWrapper {
    private final ByteBuffer2 source;

    public ByteBufferWrapper(ByteBuffer2 source) {
        this.source = source;
    }

    public final int size() {
        return this.source.size();
    }

    /**
     * The index goes straight to byteAt with no range check here.
     */
    public final byte readByte(int index) {
        return this.source.byteAt(index);
    }
}
