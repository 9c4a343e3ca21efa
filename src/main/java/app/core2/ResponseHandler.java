package app.core2;

/** Told how an HTTP exchange ended. */
public interface ResponseHandler {
    void onSuccess();

    /**
     * Called in place of onSuccess, with the failure as exception.
     */
    void onFailure(Exception exception);
}
