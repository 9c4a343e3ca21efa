package app.core2;

/** ByteStringOutput. */
public class ByteStringOutput {
    public ByteStringOutput() {
    }
}
