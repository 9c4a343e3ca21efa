package app.core2;

/** An immutable sequence of bytes, as the unknown fields of UnknownFieldSet3 hold them. */
public abstract class ByteBuffer2 {
    public abstract byte byteAt(int index);

    public abstract int size();

    /**
     * Each byte goes through the bounds-checked byteAt; an empty buffer yields an empty array.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = byteAt(i);
        }
        return result;
    }
}
