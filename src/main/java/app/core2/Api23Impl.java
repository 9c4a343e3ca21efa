package app.core2;

import android.hardware.camera2.CameraDevice;

/** Camera device on API 23: sessions as below it, since a {@link SessionConfig} has no input configuration. */
public class Api23Impl extends CameraDeviceCompatImpl {

    /**
     * Adds nothing; session creation comes from CameraDeviceCompatImpl.
     */
    public Api23Impl(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }
}
