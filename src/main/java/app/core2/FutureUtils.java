package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the result of a future that is already done. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** The future's value; waits through interrupts, which are kept for the caller. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            // Fails instead of blocking when called before the future is done.
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return getUninterruptibly(future);
    }

    /** Waits for the future's value, through interrupts, which are kept for the caller. */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Retries get after each interrupt until the future yields a result or throws.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt flag that the retries swallowed, so callers further up
                // still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A future of all the futures' values in order; it fails as soon as one of them fails. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ExecutableFuture allOf(java.util.List futures) {
        return new FutureList(futures, true, DirectExecutor.getInstance());
    }

    /** Calls the callback on the executor once the future is done. */
    public static <V> void addCallback(ExecutableFuture<V> future, ResultCallback3<? super V> callback,
                                       java.util.concurrent.Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** A future that has already failed with the throwable. */
    public static <V> ExecutableFuture<V> failedFuture(Throwable throwable) {
        return Futures.immediateFailedFuture(throwable);
    }

    /** A future that already holds the value. */
    @SuppressWarnings("unchecked")
    public static <V> ExecutableFuture<V> completedFuture(Object value) {
        // The cast is unchecked. A value of the wrong type only fails where it is read as V.
        return Futures.immediateFuture((V) value);
    }

    /** A future with the same outcome, whose cancellation does not reach the source. */
    public static <V> ExecutableFuture<V> wrap(ExecutableFuture<V> source) {
        if (source.isDone()) {
            // A done future can no longer be cancelled, so it needs no wrapper.
            return source;
        }
        FutureBase<V> result = new FutureBase<>();
        source.addListener(() -> {
            try {
                result.set(getDone(source));
            } catch (ExecutionException e) {
                // Unwraps, so the copy fails with the original cause and not an ExecutionException
                // around it.
                result.setException(e.getCause());
            } catch (java.util.concurrent.CancellationException e) {
                // A cancelled source cancels the copy.
                result.cancel(false);
            }
        }, DirectExecutor.getInstance());
        return result;
    }
}
