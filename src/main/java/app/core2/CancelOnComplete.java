/*
 * Relays a finished task to its owning Controller: dispatch ignores the task itself and passes the
 * stored key and scheduled future to onTaskCompleted.
 */
package app.core2;

import java.util.concurrent.ScheduledFuture;

public final

class CancelOnComplete implements ResultProducer {
    private final Controller owner;
    private final String key;
    private final ScheduledFuture future;

    public CancelOnComplete(Controller owner, String key, ScheduledFuture future) {
        this.owner = owner;
        this.key = key;
        this.future = future;
    }

    @Override
    public final void dispatch(Task task) {
        owner.onTaskCompleted(key, future);
    }
}
