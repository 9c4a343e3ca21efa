package app.core2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

/** The android.hardware.camera2 API, used through {@link CameraController2}. */
public final class Camera2Controller implements CameraApi {
    private final Context context;

    public Camera2Controller(Context context) {
        this.context = context;
    }

    @Override
    public boolean isCameraUsable(com.microblink.hardware.camera.d facing) {
        try {
            // A camera access failure is reported as unusable rather than thrown.
            return CameraSelector2.isCameraUsable(context, facing);
        } catch (CameraAccessException e) {
            return false;
        }
    }
}
