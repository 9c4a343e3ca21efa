package app.core2;

/** Unchecked failure of the JSON and reflection code. */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * With only a cause, the message is taken from the cause.
     */
    public AppException(Throwable cause) {
        super(cause);
    }
}
