package app.core2;

/** A ByteBuffer2 over a whole byte array, kept without copying. */
public class LiteralByteBuffer extends ByteBuffer2 {
    protected final byte[] bytes;

    /**
     * The array is kept, not copied, so later writes to it show through here.
     */
    public LiteralByteBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
