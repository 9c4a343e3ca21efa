package app.core2;

public class WrappedException2 extends RuntimeException {
    /**
     * The id becomes the exception message; the cause is kept for chaining.
     */
    public WrappedException2(String id, Throwable cause) {
        super(id, cause);
    }
}
