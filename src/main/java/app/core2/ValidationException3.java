package app.core2;

/**
 * Checked exception that carries only a message, passed to Exception's constructor.
 */
public class ValidationException3 extends Exception {
    public ValidationException3(String message) {
        super(message);
    }
}
