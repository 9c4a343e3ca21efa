/*
 * Lazily builds a DefaultScheduler from five injected providers. The constructor only stores the
 * providers, and each get() call pulls a fresh value from every one of them and constructs a new
 * scheduler, so nothing is cached here. Because the class implements the raw InstanceProvider,
 * get() is typed as Object and callers must cast the result.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class BackendFactory implements InstanceProvider
{
    private final InstanceProvider<Executor> executor;
    private final InstanceProvider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistry;
    private final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler> scheduler;
    private final InstanceProvider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStore;
    private final InstanceProvider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> clock;

    @Override
    public Object get()
    {
        // Arguments are fetched in field order (executor, backend registry, work scheduler, event
        // store, then the synchronization guard held in clock), which matches the DefaultScheduler
        // constructor's parameter order.
        return new com.google.android.datatransport.runtime.scheduling.DefaultScheduler(this.executor.get(), this.backendRegistry.get(), this.scheduler.get(), this.eventStore.get(), this.clock.get());
    }

    public BackendFactory(final InstanceProvider<Executor> executor,
            final InstanceProvider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistry,
            final InstanceProvider<com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler> scheduler,
            final InstanceProvider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStore, final InstanceProvider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> clock)
    {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
