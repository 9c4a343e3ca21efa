package shared;

import app.core2.MobileErrorCode;

/** Result of a download: the data or an error code, then always onComplete. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(MobileErrorCode errorCode);

    /**
     * Called after onSuccess or after onError, so shared cleanup belongs here.
     */
    void onComplete();
}
