package app.core2;

/** Receives a result. */
public interface ResultListener<T> {
    /**
     * Receives one result of type T per call.
     */
    void onResult(T result);
}
