package app.core2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Resource, permission and executor look-ups that work on every supported API level, through ContextCompat. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Theme-aware on API 23 and up, through ContextCompat.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Same check as checkPermission; returns PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int getPermissionState(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * Same as getMainExecutor: submitted tasks run on the main thread.
     */
    public static Executor getExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /**
     * True when the context uses device-protected storage rather than credential-protected
     * storage.
     */
    public static boolean isDeviceProtected(Context context) {
        return ContextCompat.isDeviceProtectedStorage(context);
    }
}
