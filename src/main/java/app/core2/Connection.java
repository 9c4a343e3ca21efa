package app.core2;

/** An open connection a response reads from. */
public interface Connection extends ChainResponse {
    /**
     * Tells whether reads may still be made; close ends the connection.
     */
    boolean isOpen();

    void close();
}
