/*
 * Lazily creates one shared ScheduledExecutorService that runs work through a Handler on the main
 * Looper.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class MainExecutors {
    /**
     * Volatile, so once it is set the unlocked read above sees a fully built executor.
     */
    private static volatile ScheduledExecutorService mainExecutor;

    public static ScheduledExecutorService getMainExecutor() {
        ScheduledExecutorService executor = mainExecutor;
        if (executor != null) {
            return executor;
        }
        // The second null check under the class lock keeps racing first callers from creating two
        // executors.
        synchronized (MainExecutors.class) {
            if (mainExecutor == null) {
                mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return mainExecutor;
    }

    private MainExecutors() {
    }
}
