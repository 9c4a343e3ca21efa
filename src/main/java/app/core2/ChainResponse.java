package app.core2;

/** A connection's callbacks, which a response clears when it hands the connection on. */
public interface ChainResponse {
    /** Receives the data read from the connection. */
    void setBody(DataCallback callback);

    /** Told when more can be written. */
    void setHeaders(Runnable callback);

    /** Told when the connection closes. */
    void setRequest(ErrorCallback callback);

    /** Told when the input ends. */
    void setCallback(ErrorCallback callback);
}
