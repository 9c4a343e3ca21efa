package app.core2;

/** A ByteString2 that reads from part of a shared byte array. */
public abstract class ByteStringBase extends ByteString2 {
    /**
     * The bytes may be shared, so reads must add getOffset().
     */
    protected final byte[] bytes;

    public ByteStringBase(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Like byteAt, without the bounds check. */
    public abstract byte unsafeByteAt(int index);

    /**
     * Where the content starts in the array.
     */
    public abstract int getOffset();
}
