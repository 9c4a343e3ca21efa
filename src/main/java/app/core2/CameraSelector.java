package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Chooses the camera2 camera that faces the asked way and remembers what it chose. */
public final class CameraSelector {
    private com.microblink.hardware.camera.d cameraType;
    private int sensorOrientation;
    private boolean supported = true;

    /** Whether the last chosen camera can be used; true until a choice fails. */
    public boolean isSupported() {
        return supported;
    }

    /** Forgets the last choice. */
    public void reset() {
        cameraType = null;
        sensorOrientation = 0;
        supported = true;
    }

    /** The sensor orientation of the chosen camera, in degrees. */
    public int getSensorOrientation() {
        return sensorOrientation;
    }

    /** The kind of camera chosen, or null before a choice. */
    public com.microblink.hardware.camera.d getCameraParameters() {
        return cameraType;
    }

    /**
     * The id of the first camera facing the asked way (front for CAMERA_FRONTFACE, back otherwise),
     * or of the first camera at all when none faces that way; null when there is no camera.
     */
    public String selectCameraId(CameraManager manager, com.microblink.hardware.camera.d wanted)
            throws CameraAccessException {
        // Any value other than CAMERA_FRONTFACE, including null, asks for the back camera.
        int facing = wanted == com.microblink.hardware.camera.d.CAMERA_FRONTFACE
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // The first listed id is kept, so a device with no camera facing the wanted way still gets
        // one.
        String fallback = null;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (fallback == null) {
                fallback = id;
            }
            if (lensFacing != null && lensFacing == facing) {
                remember(characteristics, wanted);
                return id;
            }
        }
        if (fallback != null) {
            remember(manager.getCameraCharacteristics(fallback), wanted);
            return fallback;
        }
        // Only an empty camera list makes the selector unsupported; a later successful choice sets
        // it back to true.
        supported = false;
        return null;
    }

    private void remember(CameraCharacteristics characteristics, com.microblink.hardware.camera.d wanted) {
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // A missing orientation counts as 0 degrees.
        sensorOrientation = orientation == null ? 0 : orientation;
        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            cameraType = com.microblink.hardware.camera.d.CAMERA_FRONTFACE;
        } else if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            cameraType = com.microblink.hardware.camera.d.CAMERA_BACKFACE;
        } else {
            // An external or unreported lens keeps the kind that was asked for.
            cameraType = wanted;
        }
        supported = true;
    }
}
