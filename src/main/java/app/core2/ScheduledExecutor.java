package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/** The shared scheduled executor, which runs its tasks on the main thread. */
public final class ScheduledExecutor {
    /**
     * volatile, so a thread that sees the field set also sees a fully built executor.
     */
    private static volatile ScheduledExecutorService instance;

    private ScheduledExecutor() {
    }

    public static ScheduledExecutorService getInstance() {
        if (instance == null) {
            synchronized (ScheduledExecutor.class) {
                // Checked again under the lock, so two racing threads cannot create two executors.
                if (instance == null) {
                    instance = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return instance;
    }
}
