package app.core2;

/** Thrown when the cameras cannot be listed or set up. */
public class CameraSetupException extends Exception {

    public CameraSetupException(Throwable cause) {
        super(cause);
    }

    public CameraSetupException(String message) {
        super(message);
    }
}
