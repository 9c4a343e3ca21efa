package app.core2;

/** A ByteString2 over a whole byte array, kept without copying. */
public class LiteralByteString extends ByteString2 {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // Null is rejected here instead of failing later on first access.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        // Indexes count from getOffset(), which is 0 here.
        return bytes[getOffset() + index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    public int getOffset() {
        return 0;
    }
}
