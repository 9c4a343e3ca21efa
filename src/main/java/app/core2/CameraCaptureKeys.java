/*
 * Declares three Integer CaptureRequest keys for exposure compensation, sensor sensitivity and
 * exposure time. Each is created once from a name string through CaptureKeyFactory and shared as a
 * constant.
 */
package app.core2;

import android.hardware.camera2.CaptureRequest;

import app.core.NativeBridge;

public final class CameraCaptureKeys extends CaptureKeyHolder {
    public static final CaptureRequest.Key<Integer> EXPOSURE_COMPENSATION_KEY = CaptureKeyFactory.createCaptureRequestKey(NativeBridge.___78(2117), Integer.TYPE);

    public static final CaptureRequest.Key<Integer> SENSOR_SENSITIVITY_KEY = CaptureKeyFactory.createCaptureRequestKey(NativeBridge.___78(2118), Integer.TYPE);

    public static final CaptureRequest.Key<Integer> SENSOR_EXPOSURE_TIME_KEY = CaptureKeyFactory.createCaptureRequestKey(NativeBridge.___78(2119), Integer.TYPE);
}
