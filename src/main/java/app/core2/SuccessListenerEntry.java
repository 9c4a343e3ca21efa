package app.core2;

import java.util.concurrent.Executor;

/** Queue entry that hands a successful task's result to a success listener. */
public final class SuccessListenerEntry<TResult> implements ResultSource<TResult> {
    private final Executor executor;
    private final SuccessHandler<? super TResult> listener;

    public SuccessListenerEntry(Executor executor, SuccessHandler<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // Failed and canceled tasks are ignored; the listener runs only on success, on the given
        // executor.
        if (task.isSuccessful()) {
            executor.execute(() -> listener.onSuccess(task.getResult()));
        }
    }
}
