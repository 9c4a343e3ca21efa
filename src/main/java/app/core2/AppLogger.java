package app.core2;

import android.util.Log;

/** Warnings from the animation code, written to the Android log. */
public final class AppLogger {
    /**
     * One tag for every message, so they can all be filtered together.
     */
    private static final String TAG = "Animation";

    private AppLogger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnWithError(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
