package app.core2;

import android.hardware.camera2.CameraAccessException;

/** A camera could not be reached; carries the platform's reason code. */
public class CameraAccessError extends Exception {
    private final int reason;

    public CameraAccessError(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public static CameraAccessError wrap(CameraAccessException e) {
        // Keeps the platform reason code, with the original exception as the cause.
        return new CameraAccessError(e.getReason(), e.getMessage(), e);
    }

    public int getReason() {
        return reason;
    }
}
