package app.core2;

/** Told once when a data source completes: null on success, else the failure. */
public interface ErrorCallback {
    /**
     * A null argument means success, so a failure must never be passed as null.
     */
    void onComplete(Exception exception);
}
