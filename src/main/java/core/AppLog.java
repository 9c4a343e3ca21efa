package core;

import android.util.Log;

/** The app's log: messages go to logcat, and flush() pushes buffered output out when a screen pauses. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Flushes both standard streams; log() writes straight to logcat at debug level.
     */
    public static void flush() {
        System.out.flush();
        System.err.flush();
    }
}
