package app.core2;

/** Thrown when a message is built while required fields are missing. */
public class NotInitializedException extends RuntimeException {
    /**
     * The message is fixed and does not name the missing fields.
     */
    public NotInitializedException() {
        super("Message was missing required fields.");
    }
}
