package app.core2;

/** Result of an HTTPS request: a parsed response, a server error code or a network failure. */
public interface RequestCallback {
    void onSuccess(Object response);

    void onError(MobileErrorCode errorCode);

    void onNetworkError();
}
