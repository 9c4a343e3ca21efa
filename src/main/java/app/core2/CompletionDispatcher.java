/*
 * Forwards failed task completions to a failure handler on the given executor. Successful or
 * canceled tasks are ignored. A null handler, checked under the lock, also stops dispatch.
 * Otherwise a CompletionRunnable is queued, which reaches the lock and handler through the static
 * accessors.
 */
package app.core2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionDispatcher<TResult> implements ResultSource<TResult>
{
    private final Executor executor;

    @GuardedBy("mLock")
    private FailureHandler callback;

    private final Object lock = new Object();

    public CompletionDispatcher(Executor executor, FailureHandler callback)
    {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void dispatch(Task<TResult> task)
    {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }

        executor.execute(new CompletionRunnable(this, task));
    }

    public static Object getLock(CompletionDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static FailureHandler getCallback(CompletionDispatcher dispatcher) {
        return dispatcher.callback;
    }
}
