package common;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Camera lookups. */
public final class CameraUtils {

    private CameraUtils() {
    }

    /** The id of the first back-facing camera; "0" when none is found. */
    public static String getBackCameraId() {
        try {
            // getSystemService may return null; then the loop is skipped and the default id is
            // used.
            CameraManager manager = (CameraManager) FeidApplication.getInstance().getAppContext().getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                for (String id : manager.getCameraIdList()) {
                    // LENS_FACING may be missing for a camera; such a camera is skipped.
                    Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    // The null check comes first, since unboxing a null Integer would throw.
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        return id;
                    }
                }
            }
        } catch (CameraAccessException e) {
            // no camera information: the default id
        }
        // Also reached when no camera faces back or the list is empty, so callers get "0" even
        // when no such camera exists.
        return "0";
    }
}
