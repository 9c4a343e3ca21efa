package app.core2;

/** Runs a {@link TaskContinuation}'s function on a finished task and completes the follow-up task. */
public final class ContinuationRunnable implements Runnable {
    private final TaskContinuation owner;
    private final Task task;

    public ContinuationRunnable(TaskContinuation owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskImpl target = TaskContinuation.taskSourceOf(owner);
        // A canceled task cancels the follow-up without running the function.
        if (task.isCanceled()) {
            target.trySetCanceled();
            return;
        }
        try {
            target.setResult(TaskContinuation.continuationOf(owner).apply(task));
        } catch (TaskExecutionException e) {
            // An execution exception is replaced by its cause when that cause is an Exception;
            // otherwise it is recorded itself.
            target.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (Exception e) {
            target.setException(e);
        }
    }
}
