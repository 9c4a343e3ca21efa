package app.core2;

import java.util.concurrent.Executor;

/** Queue entry for onSuccessTask: on success runs the continuation and mirrors the task it returns. */
public final class SuccessContinuationEntry<TResult, TContinuationResult>
        implements ResultSource<TResult>, SuccessHandler<TContinuationResult>, FailureHandler, CanceledListener {
    private final Executor executor;
    private final SuccessContinuation<TResult, TContinuationResult> continuation;
    private final TaskImpl<TContinuationResult> target;

    public SuccessContinuationEntry(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation,
                                    TaskImpl<TContinuationResult> target) {
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // All of the work runs on the given executor, including the continuation itself.
        executor.execute(() -> {
            // Cancellation is checked first, so a canceled task never reaches the continuation.
            if (task.isCanceled()) {
                target.trySetCanceled();
                return;
            }
            if (!task.isSuccessful()) {
                target.setException(task.getException());
                return;
            }
            Task<TContinuationResult> next;
            try {
                next = continuation.then(task.getResult());
            } catch (TaskExecutionException e) {
                target.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                target.setException(e);
                return;
            }
            if (next == null) {
                // A null task cannot be listened to, so it is turned into a failure.
                target.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // The target then takes next's result, failure or cancellation through this entry's
            // own handlers.
            next.addOnSuccessListener(ExecutorHolder.IMMEDIATE, this);
            next.addOnFailureListener(ExecutorHolder.IMMEDIATE, this);
            next.addOnCanceledListener(ExecutorHolder.IMMEDIATE, this);
        });
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        target.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        target.setException(exception);
    }

    @Override
    public final void onCanceled() {
        target.trySetCanceled();
    }
}
