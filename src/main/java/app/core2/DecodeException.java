/*
 * Checked exception carrying only a message, with no cause attached.
 */
package app.core2;

public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
