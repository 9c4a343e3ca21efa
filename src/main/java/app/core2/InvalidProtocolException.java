package app.core2;

/** InvalidProtocolException. */
public class InvalidProtocolException {
    public InvalidProtocolException() {
    }
}
