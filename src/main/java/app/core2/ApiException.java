/*
 * An AppException for API failures, built from a message, a cause or both.
 */
package app.core2;

public final class ApiException extends AppException {
    public ApiException(String str) {
        super(str);
    }

    public ApiException(String str, Throwable th) {
        super(str, th);
    }

    public ApiException(Throwable th) {
        super(th);
    }
}
