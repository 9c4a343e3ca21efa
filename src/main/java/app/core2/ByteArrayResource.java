package app.core2;

/** A {@link SizedResource} that wraps a byte array. */
public class ByteArrayResource implements SizedResource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // The size is the array length in bytes.
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
