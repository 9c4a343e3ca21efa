package app.core2;

/** One of the platform's two camera APIs, as chosen for a device. */
public interface CameraApi {
    /** Whether this API gives a usable camera of the given facing. */
    boolean isCameraUsable(com.microblink.hardware.camera.d facing);
}
