package app.core2;

public final class GlobalRegistry {
    private static GlobalRegistry instance;

    private final Registry registry = new Registry();

    static{
        // Built during class initialization, so getRegistry never sees a null instance.
        GlobalRegistry globalRegistry = new GlobalRegistry();
        synchronized (GlobalRegistry.class) {
            GlobalRegistry.instance = globalRegistry;
        }
    }


    private GlobalRegistry() {

    }

    public static Registry getRegistry() {
        synchronized (GlobalRegistry.class) {
            return instance.registry;
        }
    }
}
