package app.core2;

/** An HTTP message that breaks the protocol, such as a bad length or chunk header. */
public class ProtocolException extends Exception {
    /**
     * Checked, so every caller that can meet one must catch or declare it.
     */
    public ProtocolException(String message) {
        super(message);
    }
}
