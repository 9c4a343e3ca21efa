package app.core2;

/**
 * Result of a server request: the success text, or the error code. A service may report a failure
 * through either onError or onFailure; each defaults to the other's handling.
 */
public interface Callback {
    void onSuccess(String result);

    default void onError(MobileErrorCode errorCode) {
    }

    default void onFailure(MobileErrorCode errorCode) {
        onError(errorCode);
    }
}
