package app.core2;

/** LiteralByteString. */
public class LiteralByteString {
    public LiteralByteString() {
    }
}
