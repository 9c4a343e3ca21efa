package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Camera device below API 23: a session is made from its output surfaces, with callbacks on the handler. */
public class CameraDeviceCompatImpl extends CameraDeviceBaseImpl {

    /** The handler that a device below API 28 runs session callbacks on. */
    public static final class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    public CameraDeviceCompatImpl(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    protected final Handler getHandler() {
        // The constructor only accepts a HandlerHolder, so this cast holds.
        return ((HandlerHolder) handlerHolder).handler;
    }

    @Override
    public void createSession(SessionConfig config) throws CameraAccessException {
        // Only the surfaces reach the platform on this path. Output group ids and physical camera
        // ids are not passed.
        List<Surface> surfaces = new ArrayList<>();
        for (OutputConfigCompat.OutputConfig output : config.getOutputConfigs()) {
            surfaces.add(output.getSurface());
        }
        // The handler both runs session callbacks and is passed to the platform session.
        cameraDevice.createCaptureSession(surfaces, platformCallback(config, getHandler()), getHandler());
    }

    /** The wrapper holds the {@link SessionConfig} itself below API 28. */
    @Override
    public void createCaptureSession(SessionConfigWrapper config) throws CameraAccessException {
        // Fails with ClassCastException if the wrapper holds a platform SessionConfiguration
        // instead.
        createSession((SessionConfig) config.unwrap());
    }
}
