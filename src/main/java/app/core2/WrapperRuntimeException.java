/*
 * Unchecked exception that only passes a message on to its RuntimeException parent.
 */
package app.core2;

public final class WrapperRuntimeException extends RuntimeException {
    public WrapperRuntimeException(String message){
        super(message);
    }
}
