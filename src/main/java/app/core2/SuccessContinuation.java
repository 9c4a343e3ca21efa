package app.core2;

/** Turns a successful task's result into the next task. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    /**
     * Throwing, or returning null, makes the resulting task fail.
     */
    Task<TContinuationResult> then(TResult result) throws Exception;
}
