/*
 * Checked exception that carries only a message, with no cause.
 */
package app.core2;

public class DataException extends Exception {
    public DataException(String message) {

        super(message);
    }
}
