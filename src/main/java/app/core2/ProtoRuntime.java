package app.core2;

/** Start-up of the lite runtime; the runtime needs no set-up in this build. */
public final class ProtoRuntime {
    /**
     * Volatile, so a call to initialize on one thread is seen by isInitialized on any other;
     * repeated calls change nothing.
     */
    private static volatile boolean initialized;

    private ProtoRuntime() {
    }

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
