package app.core2;

/** Why a camera control operation could not be configured. */
public enum FailureReason {
    UNKNOWN,
    CAMERA_CLOSED,
    NOT_SUPPORTED,
    ILLEGAL_ARGUMENT
}
