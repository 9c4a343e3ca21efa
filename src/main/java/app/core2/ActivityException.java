package app.core2;

/** The app's failure with an error code: a local {@link ErrorCode} or one the server sent as a {@link MobileErrorCode}. */
public class ActivityException extends RuntimeException {
    private final int errorCode;

    public ActivityException(ErrorCode errorCode) {
        // A null code gives the message "null".
        this(errorCode, String.valueOf(errorCode), null);
    }

    public ActivityException(ErrorCode errorCode, Throwable cause) {
        this(errorCode, String.valueOf(errorCode), cause);
    }

    public ActivityException(ErrorCode errorCode, String message) {
        this(errorCode, message, null);
    }

    public ActivityException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        // A null code is stored as -1.
        this.errorCode = errorCode != null ? errorCode.getCode() : -1;
    }

    public ActivityException(MobileErrorCode errorCode) {
        this(errorCode, String.valueOf(errorCode), null);
    }

    public ActivityException(MobileErrorCode errorCode, Throwable cause) {
        this(errorCode, String.valueOf(errorCode), cause);
    }

    public ActivityException(MobileErrorCode errorCode, String message) {
        this(errorCode, message, null);
    }

    public ActivityException(MobileErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode != null ? errorCode.getCode() : -1;
    }

    /** The numeric code of the error, as reported to the server and shown in popups. */
    public int getErrorCode() {
        // -1 when the exception was built with a null code.
        return errorCode;
    }
}
