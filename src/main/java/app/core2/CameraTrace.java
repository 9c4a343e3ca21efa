package app.core2;

/** Marks the camera error paths taken, for diagnostics: each mark logs the caller at verbose level. */
public final class CameraTrace {
    private CameraTrace() {
    }

    /** Records that an error path was taken here. */
    public static void trace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String where = stack.length > 3 ? stack[3].toString() : "";
        com.microblink.util.e.h(CameraTrace.class, "camera error path at %s", where);
    }
}
