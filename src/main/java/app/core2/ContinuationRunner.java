package app.core2;

import java.util.concurrent.Executor;

/** Queue entry for continueWithTask: runs the continuation and mirrors the task it returns. */
public final class ContinuationRunner<TResult, TContinuationResult>
        implements ResultSource<TResult>, SuccessHandler<TContinuationResult>, FailureHandler, CanceledListener {
    private final Executor executor;
    private final ContinuationFunction<TResult, Task<TContinuationResult>> continuation;
    private final TaskImpl<TContinuationResult> resultSource;

    public ContinuationRunner(Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation,
                              TaskImpl<TContinuationResult> resultSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = resultSource;
    }

    /**
     * These static accessors expose the private fields to code that holds only the runner.
     */
    public static ContinuationFunction getContinuation(ContinuationRunner runner) {
        return runner.continuation;
    }

    public static TaskImpl getResultSource(ContinuationRunner runner) {
        return runner.resultSource;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // The continuation runs on the given executor, not on the thread that completed the task.
        executor.execute(new ResultForwardTask(this, task));
    }

    /**
     * These three callbacks copy the outcome of the task that the continuation returned onto
     * resultSource.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        resultSource.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        resultSource.setException(exception);
    }

    @Override
    public final void onCanceled() {
        resultSource.trySetCanceled();
    }
}
