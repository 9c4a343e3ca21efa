package app.core2;

/** Ends a traced drawing section; tracing is off in this build, so nothing is recorded. */
public final class TraceLog {
    private TraceLog() {
    }

    /**
     * Empty, so a call costs only its argument.
     */
    public static void endSection(String section) {
    }
}
