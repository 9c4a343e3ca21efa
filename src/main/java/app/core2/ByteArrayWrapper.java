package app.core2;

/** A ByteBuffer2 that reads from part of a shared byte array. */
public abstract class ByteArrayWrapper extends ByteBuffer2 {
    /**
     * Shared with other views, so subclasses read through offset() and length().
     */
    protected final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Like byteAt, without the bounds check. */
    public abstract byte internalByteAt(int index);

    public abstract int offset();

    public abstract int length();

    @Override
    public int size() {
        // Size and length are always the same value.
        return length();
    }
}
