package app.core2;

/** Called with a task's result when the task succeeds. */
public interface SuccessHandler<TResult> {
    /**
     * Runs on the executor given with the listener, not necessarily on the task's thread.
     */
    void onSuccess(TResult result);
}
