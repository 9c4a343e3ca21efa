package app.core2;

/** Thrown when a camera service cannot be created or restored. */
public class CameraException extends Exception {
    /**
     * For a failure that has no underlying exception.
     */
    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable cause) {
        super(cause);
    }
}
