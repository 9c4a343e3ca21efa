package app.core2;

/**
 * Result of a server request: the success text, or the error code. Implementations override the
 * name they use (onSuccess, onResult or onEvent for success; onError, onFailure or onResponse for
 * failure); services call onSuccess and onFailure, which hand on to the other names by default.
 */
public interface Callback {
    /**
     * Overriding onSuccess skips onResult and onEvent. Overriding a later name still catches these
     * calls.
     */
    default void onSuccess(String result) {
        onResult(result);
    }

    default void onResult(String result) {
        onEvent(result);
    }

    /**
     * Results that no override handles end here and are dropped.
     */
    default void onEvent(String result) {
    }

    default void onFailure(MobileErrorCode errorCode) {
        onError(errorCode);
    }

    default void onError(MobileErrorCode errorCode) {
        onResponse(errorCode);
    }

    /**
     * Errors that no override handles end here and are dropped.
     */
    default void onResponse(MobileErrorCode errorCode) {
    }
}
