package app.core2;

/** EncodingException. */
public class EncodingException {
    public EncodingException() {
    }
}
