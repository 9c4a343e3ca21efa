package com.ralvivia.frejaeid.services.general;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

import app.core2.PopupBase;
import app.core2.Function0;

/** Asks for runtime permissions and handles the answer. */
public class PermissionChecker {

    public int checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Asks for the permission if it is missing; true when it had to be asked. */
    public boolean requestPermissionIfNeeded(Activity activity, String permission, int requestCode) {
        if (checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }

    /** Runs onGranted when every permission was granted; otherwise shows the popup, if any. */
    public void onRequestPermissionsResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults,
                                           Function0<?> onGranted, PopupBase deniedPopup) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGranted.invoke();
        } else if (deniedPopup != null) {
            activity.showPopup(deniedPopup);
        }
    }
}
