package app.core2;

/** Thrown when a single value cannot be written to its output. */
public class ValueWriteException extends WriteException {
    public ValueWriteException(String message) {
        super(message);
    }

    public ValueWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
