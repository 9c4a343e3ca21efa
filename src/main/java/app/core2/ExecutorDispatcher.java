/*
 * A coroutine dispatcher backed by one CoroutineScheduler, built in the constructor from the pool
 * sizes, the keep-alive time and the name. Both dispatch paths check their arguments and hand the
 * work to the scheduler. When the scheduler throws RejectedExecutionException, the work is queued
 * on the DefaultExecutor so the exception does not reach the caller.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.RejectedExecutionException;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;

public class ExecutorDispatcher extends kotlinx.coroutines.CoroutineDispatcher {

    private final int corePoolSize;

    private final int maxPoolSize;

    private final long idleWorkerKeepAliveNs;

    private final String schedulerName;

    /**
     * Assigned only in the constructor, and used by both dispatch methods.
     */
    private CoroutineScheduler coroutineScheduler;

    public ExecutorDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int defaults) {
        // Each set bit of "defaults" replaces the matching argument with its default value.
        if ((defaults & 1) != 0) {
            // With defaults equal to 5, bits 1 and 4 are set, so the core size and the name take
            // their defaults while maxPoolSize keeps the argument.
            corePoolSize = DispatcherDefaults.CORE_POOL_SIZE;
        }
        if ((defaults & 2) != 0) {
            maxPoolSize = DispatcherDefaults.MAX_POOL_SIZE;
        }
        if ((defaults & 4) != 0) {
            schedulerName = NativeBridge.___78(8808);
        }
        // This check runs after the defaults are applied, so a null name is accepted when bit 4 is
        // set.
        Checks.checkNotNull(schedulerName, NativeBridge.___78(8809));
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        // The keep-alive time is not a constructor argument and always takes its default.
        this.idleWorkerKeepAliveNs = DispatcherDefaults.IDLE_WORKER_KEEP_ALIVE_NS;
        this.schedulerName = schedulerName;
        this.coroutineScheduler = new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    @Override
    public void dispatch(kotlin.coroutines.CoroutineContext sinkSource, Runnable runnable) {
        Checks.checkNotNull(sinkSource, NativeBridge.___78(8810));
        Checks.checkNotNull(runnable, NativeBridge.___78(8811));
        try {
            this.coroutineScheduler.execute(runnable);
        } catch (RejectedExecutionException unused) {
            // On rejection the bare runnable is enqueued, with no task context.
            kotlinx.coroutines.DefaultExecutor.INSTANCE.enqueue(runnable);
        }
    }

    /**
     * Hands the task to the scheduler; if the scheduler rejects it, the task
     * is passed to the default executor instead.
     */
    public final void dispatch(Runnable runnable, TaskContext taskContext, boolean tailDispatch) {
        Checks.checkNotNull(runnable, NativeBridge.___78(8812));
        Checks.checkNotNull(taskContext, NativeBridge.___78(8813));
        try {
            this.coroutineScheduler.dispatch(runnable, taskContext, tailDispatch);
        } catch (RejectedExecutionException unused) {
            // On rejection createTask wraps the runnable with its task context. The tailDispatch
            // flag is not passed to the fallback.
            kotlinx.coroutines.DefaultExecutor.INSTANCE.enqueue(this.coroutineScheduler.createTask(runnable, taskContext));
        }
    }
}
