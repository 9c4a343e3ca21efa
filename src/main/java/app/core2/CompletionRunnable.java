package app.core2;

/** Hands a failed task's exception to a {@link CompletionDispatcher}'s failure listener. */
public final class CompletionRunnable implements Runnable {
    private final CompletionDispatcher owner;
    private final Task task;

    public CompletionRunnable(CompletionDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // The callback is read and called under the dispatcher's lock, so a concurrent change
        // can't interleave. With no callback, the failure is dropped.
        synchronized (CompletionDispatcher.getLock(owner)) {
            FailureHandler callback = CompletionDispatcher.getCallback(owner);
            if (callback != null) {
                callback.onFailure(task.getException());
            }
        }
    }
}
