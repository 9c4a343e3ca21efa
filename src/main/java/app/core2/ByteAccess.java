package app.core2;

/** Reads and writes single bytes of an array at a long index, as the UTF-8 codec addresses them. */
public final class ByteAccess {
    private ByteAccess() {
    }

    public static byte getByte(byte[] bytes, long index) {
        // The index is cast to int, so it must fit in an int.
        return bytes[(int) index];
    }

    public static void putByte(byte[] bytes, long index, byte value) {
        bytes[(int) index] = value;
    }
}
