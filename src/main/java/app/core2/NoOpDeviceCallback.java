package app.core2;

import android.hardware.camera2.CameraDevice;

/** A camera device state callback that ignores every event. */
public final class NoOpDeviceCallback extends CameraDevice.StateCallback {
    /**
     * All three callbacks are abstract in the platform class, so each needs a body, even an empty
     * one.
     */
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
