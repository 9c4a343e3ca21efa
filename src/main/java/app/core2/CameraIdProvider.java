package app.core2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Finds the id of the back-facing camera. */
public final class CameraIdProvider {
    private CameraIdProvider() {
    }

    /** The first back-facing camera, else the first camera, else "0". */
    public static String getCameraId() {
        CameraManager manager = (CameraManager) FeidApplication.getInstance().getAppContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                // LENS_FACING may be null, and such cameras are skipped.
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
            }
            // With no back-facing camera the first id is used. With no cameras at all the result
            // is "0".
            return ids.length > 0 ? ids[0] : "0";
        } catch (CameraAccessException e) {
            // Any camera access failure gives "0" instead of an exception.
            return "0";
        }
    }
}
