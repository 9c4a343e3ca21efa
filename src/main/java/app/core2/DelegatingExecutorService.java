/*
 * Forwards each ExecutorService operation to the executor returned by getDelegate, which is
 * fetched anew on every call. Subclasses supply that delegate and a debug name that toString
 * prints. execute from Executor is not implemented here, so a concrete subclass has to provide it.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingExecutorService implements ExecutorService {

    @Override
    public String toString() {
        // Throws NullPointerException if getDebugName returns null.
        return getDebugName().toString();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return getDelegate().awaitTermination(timeout, unit);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return getDelegate().invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return getDelegate().invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return getDelegate().invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return getDelegate().invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return getDelegate().isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return getDelegate().isTerminated();
    }

    /**
     * Shutdown state lives wholly in the delegate, so shutting down here stops that executor for
     * every other user of it too.
     */
    @Override
    public void shutdown() {
        getDelegate().shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return getDelegate().shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable task) {
        return getDelegate().submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return getDelegate().submit(task, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return getDelegate().submit(task);
    }

    /**
     * Called once per forwarded operation, so results such as isShutdown describe whatever
     * executor it returns at that moment.
     */
    public abstract ExecutorService getDelegate();

    public abstract Object getDebugName();
}
