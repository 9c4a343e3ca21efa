/*
 * Executor that runs each task at once on the calling thread, shared as one lazily created
 * instance.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /**
     * Volatile so the unlocked read sees a fully built instance.
     */
    private static volatile DirectExecutor instance;

    public static Executor getInstance() {
        DirectExecutor internal = instance;
        if (internal != null) {
            return internal;
        }

        // double-checked idiom
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }

        return instance;
    }

    public void execute(Runnable r) {
        r.run();
    }
}
