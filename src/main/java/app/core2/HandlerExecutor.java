package app.core2;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A scheduled executor that runs everything on a {@link Handler}'s thread. */
public final class HandlerExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when its looper is quitting, and that is reported as a
        // rejection.
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // The deadline uses nanoTime for getDelay, but the handler gets whole milliseconds, so
        // 1500 microseconds is posted as 1 ms.
        long runAt = System.nanoTime() + unit.toNanos(delay);
        HandlerFuture<V> future = new HandlerFuture<>(callable, runAt);
        handler.postDelayed(future, unit.toMillis(delay));
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    /**
     * There is no shutdown; isShutdown and isTerminated always report false.
     */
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

    /** A future run by the handler at a given time. */
    private final class HandlerFuture<V> extends FutureTask<V> implements RunnableScheduledFuture<V> {
        /**
         * This deadline is on the System.nanoTime clock and compares only with other nanoTime
         * values.
         */
        private final long runAtNanos;

        HandlerFuture(Callable<V> callable, long runAtNanos) {
            super(callable);
            this.runAtNanos = runAtNanos;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Taking the post off the handler's queue stops the handler from holding a cancelled
            // task.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isPeriodic() {
            return false;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(runAtNanos - System.nanoTime(), TimeUnit.NANOSECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // The earlier deadline sorts first; the delay is negative once the deadline has
            // passed.
            return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
        }
    }
}
