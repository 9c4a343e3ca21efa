package app.core2;

import java.util.concurrent.Executor;

public final class BackendFactory implements InstanceFactory
{
    private final InstanceProvider<Executor> executor;
    private final InstanceProvider<com.google.android.datatransport.runtime.backends.e> backendRegistry;
    private final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.r> scheduler;
    private final InstanceProvider<EventStorage> eventStore;
    private final InstanceProvider<SyncGuard> clock;

    @Override
    public Object get()
    {
        return new EventScheduler(this.executor.get(), this.backendRegistry.get(), this.scheduler.get(), this.eventStore.get(), this.clock.get());
    }

    public BackendFactory(final InstanceProvider<Executor> executor,
            final InstanceProvider<com.google.android.datatransport.runtime.backends.e> backendRegistry,
            final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.r> scheduler,
            final InstanceProvider<EventStorage> eventStore, final InstanceProvider<SyncGuard> clock)
    {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
