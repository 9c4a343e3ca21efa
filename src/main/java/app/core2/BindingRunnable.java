/*
 * Packages a scheduler, context, event and schedule callback into a Runnable, so a dispatch can be
 * handed to an executor and run later through EventScheduler.runDispatch.
 */
package app.core2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;

public final class BindingRunnable
implements Runnable {
    private final TransportScheduleCallback listener;
    private final EventScheduler host;
    private final EventContext source;
    private final EventInternal store;

    private BindingRunnable(EventScheduler dispatcher, EventContext eventContext, EventInternal eventRecord, TransportScheduleCallback callback) {
        this.host = dispatcher;
        this.source = eventContext;
        this.store = eventRecord;
        this.listener = callback;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and callers see
     * just a Runnable.
     */
    public static Runnable create(EventScheduler dispatcher, EventContext eventContext, EventInternal eventRecord, TransportScheduleCallback callback) {
        return new BindingRunnable(dispatcher, eventContext, eventRecord, callback);
    }

    @Override
    public void run() {
        // Passes the four captured values unchanged, in constructor order.
        EventScheduler.runDispatch(this.host, this.source, this.store, this.listener);
    }
}
