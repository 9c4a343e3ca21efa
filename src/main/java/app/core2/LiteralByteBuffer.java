package app.core2;

/** LiteralByteBuffer. */
public class LiteralByteBuffer {
    public LiteralByteBuffer() {
    }
}
