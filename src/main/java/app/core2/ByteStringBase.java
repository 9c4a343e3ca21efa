package app.core2;

/** ByteStringBase. */
public class ByteStringBase {
    public ByteStringBase() {
    }
}
