package app.core2;

/** Failure of a messenger request, with an error code. */
public final class RequestError extends Exception {

    private final int errorCode;

    public RequestError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
