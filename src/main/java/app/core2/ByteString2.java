package app.core2;

/** ByteString2. */
public class ByteString2 {
    public static final ByteString2 EMPTY = new ByteString2();

    public ByteString2() {
    }
}
