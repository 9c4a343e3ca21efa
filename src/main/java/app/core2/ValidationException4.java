/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package app.core2;

public class ValidationException4 extends RuntimeException
{
    public ValidationException4(final String message) {
        super(message);
    }
}
