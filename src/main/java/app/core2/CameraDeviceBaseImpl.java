package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

/** Base of the per-API camera device helpers: keeps the device and its callback handler holder. */
public abstract class CameraDeviceBaseImpl {
    protected final CameraDevice cameraDevice;
    protected final Object handlerHolder;

    protected CameraDeviceBaseImpl(CameraDevice cameraDevice, Object handlerHolder) {
        this.cameraDevice = cameraDevice;
        this.handlerHolder = handlerHolder;
    }

    /** Creates a capture session from the configuration the wrapper holds. */
    public abstract void createCaptureSession(SessionConfigWrapper config) throws CameraAccessException;
}
