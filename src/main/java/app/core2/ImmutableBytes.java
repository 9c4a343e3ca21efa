package app.core2;

/** The bytes of a serialized GeneratedMessage4 message. */
public final class ImmutableBytes extends FieldSet {
    private final byte[] bytes;

    public ImmutableBytes(byte[] bytes) {
        // The array is not copied, so the caller must not change it afterwards.
        this.bytes = bytes;
    }

    /** A builder with room for exactly size bytes. */
    public static CodedBuilder newCodedBuilder(int size) {
        return new CodedBuilder(size);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        // Returns a copy, so callers cannot change the stored bytes.
        return bytes.clone();
    }
}
