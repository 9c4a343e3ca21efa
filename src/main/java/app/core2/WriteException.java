package app.core2;

/** Thrown when an encoder cannot write a value; it is an I/O failure of the output being written. */
public class WriteException extends java.io.IOException {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
