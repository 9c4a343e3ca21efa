package app.core2;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread: the shared main-looper executor of {@link MainExecutors}. */
public final class MainThreadExecutor {
    private MainThreadExecutor() {
    }

    /**
     * Delegates on every call and holds no executor of its own.
     */
    public static Executor getInstance() {
        return MainExecutors.getMainExecutor();
    }
}
