package app.core2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Helpers for {@link ExecutableFuture}s: done futures, callbacks and passing results on. */
public final class Futures {
    private Futures() {
    }

    public static <V> ExecutableFuture<V> immediateFuture(V value) {
        FutureBase<V> future = new FutureBase<>();
        // Completed before it is returned, so listeners added later run at once.
        future.set(value);
        return future;
    }

    public static <V> ExecutableFuture<V> immediateFailedFuture(Throwable throwable) {
        FutureBase<V> future = new FutureBase<>();
        future.setException(throwable);
        return future;
    }

    /** Calls the callback on the executor once the future is done. */
    public static <V> void addCallback(ExecutableFuture<V> future, ResultCallback3<? super V> callback,
                                       Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                // Does not block, because the listener runs only after the future is done.
                value = future.get();
            } catch (ExecutionException e) {
                // The callback gets the cause, not the ExecutionException wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                // Cancellation reaches the callback as a CancellationException, which propagate
                // tells apart from other failures.
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** Completes the completer with the future's outcome. */
    public static <V> void propagate(ExecutableFuture<V> future, CompleterFutures.Completer<V> completer) {
        addCallback(future, new ResultCallback3<V>() {
            @Override
            public void onSuccess(V value) {
                completer.set(value);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Cancellation stays cancellation on the completer rather than turning into a
                // failure.
                if (throwable instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(throwable);
                }
            }
        }, DirectExecutor.getInstance());
    }
}
