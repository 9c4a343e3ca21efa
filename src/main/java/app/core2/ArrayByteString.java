package app.core2;

/** ArrayByteString. */
public class ArrayByteString {
    public ArrayByteString() {
    }
}
