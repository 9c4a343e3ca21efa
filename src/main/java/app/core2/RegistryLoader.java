package app.core2;

/** Start-up hook run when a lazily parsed field class loads; it makes sure the runtime is set up. */
public final class RegistryLoader {
    private RegistryLoader() {
    }

    public static void ensureLoaded() {
        ProtoRuntime.initialize();
    }
}
