/*
 * Applies the runner's continuation to a task and feeds the outcome back to the runner. Thrown
 * exceptions go to its result source, and a returned task gets the runner attached as its success,
 * failure and cancel listener.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResultForwardTask
implements Runnable {
    private final ContinuationRunner owner;
    private final Task request;

    public ResultForwardTask(ContinuationRunner runner, Task task) {
        this.owner = runner;
        this.request = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task)ContinuationRunner.getContinuation(this.owner).apply(this.request);
        }
        catch (TaskExecutionException taskExecutionException) {
            // A TaskExecutionException whose cause is an Exception is unwrapped so that the real
            // cause is reported. For any other cause, the wrapper itself is reported.
            if (taskExecutionException.getCause() instanceof Exception) {
                ContinuationRunner.getResultSource(this.owner).setException((Exception)taskExecutionException.getCause());
                return;
            }
            ContinuationRunner.getResultSource(this.owner).setException(taskExecutionException);
            return;
        }
        catch (Exception exception) {
            ContinuationRunner.getResultSource(this.owner).setException(exception);
            return;
        }
        // The continuation must return a task; a null is reported to the runner as a
        // NullPointerException failure.
        if (task == null) {
            this.owner.onFailure(new NullPointerException(NativeBridge.getString(5133)));
            return;
        }
        task.addOnSuccessListener(ExecutorHolder.IMMEDIATE, this.owner);
        task.addOnFailureListener(ExecutorHolder.IMMEDIATE, this.owner);
        task.addOnCanceledListener(ExecutorHolder.IMMEDIATE, this.owner);
    }
}
