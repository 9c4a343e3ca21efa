package app.core2;

/** Why a capture failed: a reason and a message. */
public class CaptureError extends Exception {
    /** The kinds of capture failure. */
    public enum Reason {
        ERROR,
        FILE_IO,
        CAPTURE_FAILED,
        CAMERA_CLOSED
    }

    private final Reason reason;

    /**
     * The reason is kept apart from the message so callers can branch on the kind of failure
     * without reading the text.
     */
    public CaptureError(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    /**
     * The same, but the underlying exception is kept as the cause.
     */
    public CaptureError(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
