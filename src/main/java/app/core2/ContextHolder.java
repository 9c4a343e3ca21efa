package app.core2;

import android.content.Context;

/** Process-wide holder of the application Context for the analytics SDK's code. */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    /**
     * Volatile, so a context set on one thread is seen by readers on other threads.
     */
    private volatile Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null until setContext has run.
     */
    public Context getContext() {
        return context;
    }

    /** Keeps the application context of the given context. */
    public void setContext(Context context) {
        // A null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
    }
}
