package app.core2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose result can be handed on to the next asynchronous step. */
public final class FutureChain<V> implements ExecutableFuture<V> {
    private final ExecutableFuture<V> delegate;

    private FutureChain(ExecutableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> FutureChain<V> from(ExecutableFuture<V> future) {
        // A chain is returned as it is rather than wrapped a second time.
        return future instanceof FutureChain ? (FutureChain<V>) future : new FutureChain<>(future);
    }

    /** Runs the function on this future's value, on the executor, and follows the future it returns. */
    public <T> FutureChain<T> transform(AsyncFunction<? super V, T> function, Executor executor) {
        // The chained future runs as a listener of this one. The function therefore starts only
        // after this future is done, and it runs on the given executor.
        ChainedFuture<V, T> chained = new ChainedFuture<>(function, this);
        addListener(chained, executor);
        // Wrapped again so that further transform calls can follow.
        return new FutureChain<>(chained);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling reaches the delegate itself.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
