package app.core2;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the capture results the focus logic has looked at, for diagnostics. */
public final class CaptureHooks {
    private static final AtomicLong RESULTS = new AtomicLong();

    private CaptureHooks() {
    }

    public static void onCaptureResult() {
        RESULTS.incrementAndGet();
    }

    public static long getResultCount() {
        return RESULTS.get();
    }
}
