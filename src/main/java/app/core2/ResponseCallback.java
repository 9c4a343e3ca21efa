package app.core2;

/** Answer to a reported security threat: a response, a server error or a cancel. */
public interface ResponseCallback {
    void onResponse(Object value);

    /**
     * code says which server error ended the report, in place of a response.
     */
    void onError(MobileErrorCode code);

    void onCancel();
}
