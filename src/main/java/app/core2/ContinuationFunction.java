package app.core2;

/** Turns a finished task into the result of the next one. */
public interface ContinuationFunction<TResult, TContinuationResult> {
    /**
     * May throw; the exception is recorded on the follow-up task.
     */
    TContinuationResult apply(Task<TResult> task) throws Exception;
}
