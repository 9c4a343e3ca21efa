package app.core2;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the camera error paths taken, for diagnostics; each mark also logs the caller at verbose level. */
public final class CameraTrace {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private CameraTrace() {
    }

    /** Records that an error path was taken here. */
    public static void trace() {
        COUNT.incrementAndGet();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String where = stack.length > 3 ? stack[3].toString() : "";
        com.microblink.util.e.h(CameraTrace.class, "camera error path at %s", where);
    }

    /** How many error paths have been taken. */
    public static int getCount() {
        return COUNT.get();
    }
}
