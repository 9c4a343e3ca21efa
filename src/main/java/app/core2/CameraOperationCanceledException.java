package app.core2;

/** A camera operation was cancelled before it finished, for example because the camera closed. */
public class CameraOperationCanceledException extends Exception {
    /**
     * Carries only a message; no cause is chained.
     */
    public CameraOperationCanceledException(String message) {
        super(message);
    }
}
