package app.core2;

/** Marks the start or end of a traced drawing section; tracing is off in this build, so nothing is recorded. */
public final class TraceSections {
    private TraceSections() {
    }

    /**
     * Empty, so a call costs only its argument.
     */
    public static void mark(String label) {
    }
}
