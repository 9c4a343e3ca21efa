// Stand-in for the document-recognition SDK's camera helpers (com.microblink.util.i, not served).
package com.microblink.util;

import android.hardware.Camera;

/** Camera helpers. */
public final class i {
    private i() {
    }

    /**
     * Turns the camera's preview to match a display rotation in degrees, for a sensor mounted at
     * the given orientation; a front camera's preview is mirrored.
     */
    public static void d(Camera camera, int rotation, int sensorOrientation, boolean front) {
        if (camera == null) {
            return;
        }
        int result = front
                ? (360 - (sensorOrientation + rotation) % 360) % 360
                : (sensorOrientation - rotation + 360) % 360;
        camera.setDisplayOrientation(result);
    }
}
