package app.core2;

import java.util.concurrent.Executor;

/** Queue entry that tells a cancellation listener when a task was canceled. */
public final class CanceledListenerEntry<TResult> implements ResultSource<TResult> {
    private final Executor executor;
    private final CanceledListener listener;

    public CanceledListenerEntry(Executor executor, CanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // Only a canceled task is reported; a task that succeeded or failed is passed over without
        // a call.
        if (task.isCanceled()) {
            executor.execute(listener::onCanceled);
        }
    }
}
