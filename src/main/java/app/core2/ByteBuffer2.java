package app.core2;

/** ByteBuffer2. */
public class ByteBuffer2 {
    public ByteBuffer2() {
    }
}
