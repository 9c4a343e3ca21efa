package app.core;

import android.content.Context;

/**
 * Stands in for the protection library's native initializer (its native part is not here):
 * it records that initialization ran and keeps the application context.
 */
public final class InitManager {

    private static volatile boolean initialized;
    private static volatile Context context;

    private InitManager() {
    }

    /** Marks the module initialized; later calls change nothing. */
    public static synchronized void ensureInitialized() {
        initialized = true;
    }

    /** Initializes with the given context, keeping its application context. */
    public static synchronized void initializeWith(Context base) {
        ensureInitialized();
        if (base != null) {
            Context app = base.getApplicationContext();
            context = app != null ? app : base;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Context getContext() {
        return context;
    }
}
