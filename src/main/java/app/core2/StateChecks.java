package app.core2;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            // A null message becomes the text "null" through String.valueOf.
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
