package app.core2;

/** ByteArrayWrapper. */
public class ByteArrayWrapper {
    public ByteArrayWrapper() {
    }
}
