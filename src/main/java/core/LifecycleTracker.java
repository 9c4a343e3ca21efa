package core;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;

/** A screen's coroutine scope that lives from start() to stop(): stopping cancels what it launched. */
public final class LifecycleTracker implements CoroutineScope {
    /**
     * Dispatches through Handler.post on the main looper, so coroutines in this scope run on the
     * UI thread.
     */
    private final CoroutineDispatcher main = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
    private CompletableJob job = JobKt.Job(null);

    /** Makes the scope usable again after a stop. */
    public void start() {
        // A cancelled job cannot be reused, so a new one is made; an active job is kept, so
        // calling start() twice changes nothing.
        if (!job.isActive()) {
            job = JobKt.Job(null);
        }
    }

    /** Cancels every coroutine launched in this scope. */
    public void stop() {
        job.cancel(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Built on each call, so once start() has replaced the job the new one is used.
        return job.plus(main);
    }
}
