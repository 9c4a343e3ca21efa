package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors for tasks: the main thread by default, a shared background pool for submitted work. */
public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final Executor DEFAULT = new Executor() {
        // Bound to the main looper, so posted commands run on the main thread in the order posted.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static final TaskExecutors INSTANCE = new TaskExecutors();
    /**
     * A cached pool makes threads as needed and reuses idle ones, with no upper bound.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }

    public static Executor getBackgroundExecutor() {
        return BACKGROUND;
    }

    /** Runs the callable in the background and returns a task that completes with its value. */
    public <T> Task<T> submitTask(Callable<T> callable) {
        TaskImpl<T> task = new TaskImpl<>();
        BACKGROUND.execute(() -> {
            try {
                // An exception from the callable fails the task instead of escaping the pool
                // thread; Errors are not caught.
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        // Returned before the callable has run; callers get the outcome through listeners.
        return task;
    }
}
