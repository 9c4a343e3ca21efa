package app.core2;

/** Receives the response of a route query. */
public interface ResultHandler {
    /**
     * Called with the query's network response once it has arrived.
     */
    void onResult(NetworkResponse response);
}
