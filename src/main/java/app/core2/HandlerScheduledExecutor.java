package app.core2;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Schedules tasks on a handler's thread; it cannot be shut down. Repeating tasks are not supported. */
public final class HandlerScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    private final class Task<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAtMillis;

        Task(Callable<V> callable, long runAtMillis) {
            super(callable);
            this.runAtMillis = runAtMillis;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // The delay is negative once the deadline has passed.
            return unit.convert(runAtMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // The post is taken off the handler's queue before the future is marked cancelled.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // The deadline is on SystemClock.uptimeMillis, the clock postAtTime expects. Uptime pauses
        // in deep sleep, so delays stretch while the device sleeps.
        long runAt = SystemClock.uptimeMillis() + unit.toMillis(delay);
        Task<V> task = new Task<>(callable, runAt);
        // postAtTime fails when the looper is quitting, so a rejection is thrown instead of
        // returning a future that would never run.
        if (!handler.postAtTime(task, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return task;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute(Runnable command) {
        // execute is a zero-delay schedule, so it also throws RejectedExecutionException when the
        // post fails.
        schedule(command, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
