package app.core2;

public interface CameraFactory {
    /** Makes the camera factory a camera runtime uses. */
    interface Provider {
    }
}
