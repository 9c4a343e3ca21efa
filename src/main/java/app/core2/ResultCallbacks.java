package app.core2;

/** Receives Boolean task results; no listener waits for them, so they go nowhere. */
public final class ResultCallbacks {

    /**
     * Holds a static method only, so it is never instantiated.
     */
    private ResultCallbacks() {
    }

    /** Takes the result; nothing is told of it. */
    public static void onBooleanResult(Boolean result) {
    }
}
