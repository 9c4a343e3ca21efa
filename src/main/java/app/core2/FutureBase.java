package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that is completed once, by set, setException or cancel, and then runs its listeners. */
public class FutureBase<V> implements ExecutableFuture<V> {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private V value;
    private Throwable failure;
    /** Completes this future; subclasses hand their results to it. */
    protected final CompleterFutures.Completer<V> listener = new CompleterFutures.Completer<>(this);

    public boolean set(V value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    /**
     * mayInterruptIfRunning is ignored. Cancelling only completes this future.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    /**
     * Only the first of set, setException and cancel takes effect. Later calls return false and
     * change nothing.
     */
    private boolean complete(V value, Throwable failure, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            // A cancel leaves both value and failure null.
            this.cancelled = cancel;
            this.done = true;
            // Wakes every thread blocked in get before any listener runs.
            lock.notifyAll();
            // The listeners are copied and run after the lock is released. Once done is true, a
            // newly added listener runs at once instead of being queued.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Each listener is handed to its executor rather than run directly on the completing
        // thread.
        Runnable task = () -> executor.execute(listener);
        synchronized (lock) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        // Already done: the listener is dispatched right away, outside the lock.
        task.run();
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // A fixed deadline, so early or spurious wake-ups do not lengthen the total wait.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    /**
     * Called only with the lock held. It checks cancellation first, then failure.
     */
    private V result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
