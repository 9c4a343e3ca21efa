package app.core2;

/** Base of the app's unchecked wrapper exceptions. */
public class BaseException extends RuntimeException {
    public BaseException() {
    }

    /**
     * Wraps a checked cause so it can be thrown unchecked.
     */
    public BaseException(Throwable cause) {
        super(cause);
    }
}
