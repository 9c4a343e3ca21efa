package core2;

import android.os.SystemClock;

/** Remembers when the app's screens were last paused, so returning can be told from starting. */
public final class AppLifecycle {
    private static volatile long pausedAt = -1L;

    private AppLifecycle() {
    }

    public static void onPause() {
        pausedAt = SystemClock.elapsedRealtime();
    }

    public static void onResume() {
        pausedAt = -1L;
    }

    /** Milliseconds since the last pause, or -1 when not paused. */
    public static long getPausedMillis() {
        long at = pausedAt;
        return at < 0 ? -1L : SystemClock.elapsedRealtime() - at;
    }
}
