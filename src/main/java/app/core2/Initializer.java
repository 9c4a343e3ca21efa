package app.core2;

/** Start-up hook of the lite runtime, run when a lazily parsed field class loads; it makes sure the runtime is set up. */
public final class Initializer {
    private Initializer() {
    }

    public static void init() {
        // Runs on each such class load, so it may be called repeatedly.
        ProtoRuntime.initialize();
    }
}
