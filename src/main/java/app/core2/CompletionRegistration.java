/*
 * Posts a task's completion to an executor for one stored listener. dispatch checks under the lock
 * that a listener is present, then hands a CallbackRunnable built from this registration and the
 * task to the executor outside the lock. The static accessors expose the lock and the listener to
 * code outside the class.
 */
package app.core2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionRegistration<TResult> implements ResultSource<TResult> {

    @GuardedBy("mLock")
    private ResultProducer<TResult> listener;
    private final Executor executor;

    private final Object lock = new Object();

    public CompletionRegistration(Executor executor, ResultProducer<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object getLock(CompletionRegistration registration) {
        return registration.lock;
    }

    public static ResultProducer getListener(CompletionRegistration registration) {
        return registration.listener;
    }

    /** Enqueues completion notification to an executor. */
    @Override
    public final void dispatch(Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new CallbackRunnable(this, task));
    }
}
