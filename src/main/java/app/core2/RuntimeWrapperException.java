package app.core2;

/**
 * Unchecked, so callers can wrap failures without declaring them.
 */
public class RuntimeWrapperException extends RuntimeException {

    public RuntimeWrapperException(final String message) {
        super(message);
    }

    public RuntimeWrapperException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RuntimeWrapperException(final Throwable cause) {
        super(cause);
    }
}
