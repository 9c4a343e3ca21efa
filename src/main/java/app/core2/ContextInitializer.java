package app.core2;

import android.content.Context;

/** Keeps the application context for components that are created before it is handed to them. */
public final class ContextInitializer {
    private static volatile Context applicationContext;

    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        applicationContext = app != null ? app : context;
    }

    public static Context getContext() {
        // Returns null until initialize has run.
        return applicationContext;
    }
}
