package app.core2;

public final class BindingRunnable
implements Runnable {
    private final ScheduleCallback listener;
    private final EventDispatcher host;
    private final EventContext source;
    private final EventRecord store;

    private BindingRunnable(EventDispatcher dispatcher, EventContext eventContext, EventRecord eventRecord, ScheduleCallback callback) {
        this.host = dispatcher;
        this.source = eventContext;
        this.store = eventRecord;
        this.listener = callback;
    }

    public static Runnable create(EventDispatcher dispatcher, EventContext eventContext, EventRecord eventRecord, ScheduleCallback callback) {
        return new BindingRunnable(dispatcher, eventContext, eventRecord, callback);
    }

    @Override
    public void run() {
        EventDispatcher.runDispatch(this.host, this.source, this.store, this.listener);
    }
}
