package app.core2;

import android.hardware.camera2.CameraCaptureSession;

/** A capture-session state callback that ignores every event. */
public final class NoOpSessionCallback extends CameraCaptureSession.StateCallback {
    /**
     * Both callbacks are abstract in the platform class; a failed configuration is ignored here
     * just like a success.
     */
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
