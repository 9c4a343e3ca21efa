package app.core2;

/** ByteString3. */
public class ByteString3 {
    public static final ByteString3 EMPTY = new ByteString3();

    public ByteString3() {
    }
}
