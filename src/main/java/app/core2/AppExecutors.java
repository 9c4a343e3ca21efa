package app.core2;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Factory methods for the shared {@link Executor}s. */
public final class AppExecutors {

    /**
     * @return the main thread {@link Executor}
     */
    public static Executor getMainExecutor() {
        // Each getter returns a shared instance instead of creating a new one.
        return MainThreadExecutor.getInstance();
    }

    /**
     * @return the background {@link Executor}
     */
    public static Executor getBackgroundExecutor() {
        return BackgroundExecutor.getInstance();
    }

    /**
     * @return a {@link ScheduledExecutorService} for scheduling delayed tasks
     */
    public static ScheduledExecutorService getScheduledExecutor() {
        return ScheduledExecutor.getInstance();
    }

    /**
     * @return the shared single thread {@link Executor}
     */
    public static Executor getLightweightExecutor() {
        return SingleThreadExecutor.getInstance();
    }

    /**
     * @return an {@link Executor} that runs its tasks one at a time on the given {@code source}
     */
    public static Executor newSerialExecutor(Executor source) {
        // A new instance on every call, so each serial executor orders only its own tasks.
        return new SequentialExecutor(source);
    }

    /**
     * @return a {@link ScheduledExecutorService} that posts its tasks to the given {@link Handler}
     */
    public static ScheduledExecutorService newHandlerScheduledExecutor(Handler handler) {
        // A new instance on every call, bound to the looper of the given Handler.
        return new HandlerScheduledExecutor(handler);
    }
}
