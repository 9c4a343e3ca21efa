/*
 * Delivers a task to its registration's listener while holding the registration's lock, so
 * dispatching cannot interleave with other code holding that lock. A null listener makes the run a
 * no-op.
 */
package app.core2;

public final class CallbackRunnable implements Runnable {

    private final CompletionRegistration owner;
    private final Task result;

    public CallbackRunnable(CompletionRegistration completionRegistration, Task task) {
        owner = completionRegistration;
        result = task;
    }

    @Override
    public final void run() {
        synchronized (CompletionRegistration.getLock(owner)) {
            if (CompletionRegistration.getListener(owner) != null) {
                CompletionRegistration.getListener(owner).dispatch(result);
            }
        }
    }
}
