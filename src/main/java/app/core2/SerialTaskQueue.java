package app.core2;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Runs queued ResultSources one at a time; a drain that finds another drain active returns and
 * leaves the work to it.
 */
public final class SerialTaskQueue<TResult> {

    private final Object lock = new Object();

    @GuardedBy("mLock")
    private boolean running;

    @GuardedBy("mLock")
    private Queue<ResultSource<TResult>> tasks;

    /**
     * Handles running tasks from the queue serially until
     * queue is empty or the queue is already running.
     */
    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            // Returns if nothing was ever enqueued or another caller is draining; that caller's
            // loop also takes tasks added meanwhile.
            if (tasks == null || running) {
                return;
            }
            running = true;
        }
        while (true) {
            ResultSource<TResult> next;
            synchronized (lock) {
                next = tasks.poll();
                if (next == null) {
                    // Cleared under the same lock as the empty poll, so a task enqueued after this
                    // waits for the next drain call.
                    running = false;
                    return;
                }
            }
            // Run outside the lock so a task can enqueue more work without blocking.
            next.dispatch(task);
        }
    }

    public final void enqueue(ResultSource<TResult> runner) {
        synchronized (lock) {
            if (tasks == null) {
                tasks = new ArrayDeque<>();
            }
            tasks.add(runner);
        }
    }
}
