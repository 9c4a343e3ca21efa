package app.core2;

import android.content.Context;
import android.hardware.Camera;

/** The android.hardware.Camera API, used through {@link LegacyCameraController}. */
public final class Camera1Controller implements CameraApi {
    private final Context context;

    public Camera1Controller(Context context) {
        this.context = context;
    }

    @Override
    public boolean isCameraUsable(com.microblink.hardware.camera.d facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With no cameras the loop never runs and the result is false.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            // CAMERA_DEFAULT accepts any camera. A front request matches only front cameras, and
            // any other request matches any camera that is not front-facing.
            if (facing == com.microblink.hardware.camera.d.CAMERA_DEFAULT
                    || (facing == com.microblink.hardware.camera.d.CAMERA_FRONTFACE) == (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                return true;
            }
        }
        return false;
    }
}
