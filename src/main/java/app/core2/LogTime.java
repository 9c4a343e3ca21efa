package app.core2;

import android.os.SystemClock;

/** Reads a clock for timing log lines. */
public final class LogTime {
    private LogTime() {
    }

    /**
     * Nanoseconds from a monotonic clock that keeps counting during deep sleep.
     */
    public static long getLogTime() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long getTime() {
        return getLogTime();
    }

    /** Milliseconds since the given {@link #getLogTime()} reading. */
    public static double getElapsedMillis(long logTime) {
        // For example, a reading taken 2,500,000 ns earlier gives 2.5.
        return (getLogTime() - logTime) / 1000000d;
    }
}
