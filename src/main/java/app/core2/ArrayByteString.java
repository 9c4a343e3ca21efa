package app.core2;

/** A ByteString3 over a whole array that a ProtoOutputBuffer filled. */
public final class ArrayByteString extends LiteralByteString2 {
    public ArrayByteString(byte[] bytes) {
        // The whole array becomes the contents.
        super(bytes);
    }
}
