package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;

/** Camera device on API 24 to 27: a session is made from output configurations, which keep surface groups. */
public class Api24Impl extends Api23Impl {

    public Api24Impl(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    @Override
    public void createSession(SessionConfig config) throws CameraAccessException {
        // Output configurations are needed because this API 24 call takes them instead of plain
        // surfaces.
        List<OutputConfiguration> outputs = toOutputConfigurations(config);
        // The same handler runs the session callbacks and is passed to the device.
        cameraDevice.createCaptureSessionByOutputConfigurations(outputs, platformCallback(config, getHandler()), getHandler());
    }
}
