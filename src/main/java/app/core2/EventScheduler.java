package app.core2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.concurrent.Executor;

/** Schedules events for sending: stores each one for its {@link EventContext} off the caller's thread. */
public final class EventScheduler {
    private final Executor executor;
    private final EventStore eventStore;

    public EventScheduler(Executor executor, EventStore eventStore) {
        this.executor = executor;
        this.eventStore = eventStore;
    }

    /** Stores the event on the executor; the callback hears null on success, else the failure. */
    public void schedule(EventContext context, EventInternal event, TransportScheduleCallback callback) {
        // This returns at once. Storing and the callback both run later on the executor's thread.
        executor.execute(BindingRunnable.create(this, context, event, callback));
    }

    /** The scheduled work: persists the event's payload and time for the context. */
    public static void runDispatch(EventScheduler host, EventContext context, EventInternal event, TransportScheduleCallback callback) {
        try {
            // The event's own time is stored, not the time the work runs.
            host.eventStore.persist(context, event.getPayload(), event.getEventMillis());
            callback.onSchedule(null);
        } catch (Exception e) {
            callback.onSchedule(e);
        }
    }
}
