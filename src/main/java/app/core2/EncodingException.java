package app.core2;

/** Thrown when a value cannot be encoded, e.g. when no encoder is registered for its type. */
public class EncodingException extends WriteException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause.
        super(message, cause);
    }
}
