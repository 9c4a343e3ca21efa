package app.core2;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;

/** An app-wide coroutine scope on the main thread that can be cancelled and is then renewed. */
public class ScopeHolder implements CoroutineScope {
    /**
     * Coroutines dispatched here are posted to the main looper.
     */
    private final CoroutineDispatcher main = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
    private CompletableJob job = JobKt.Job(null);

    public boolean isActive() {
        return job.isActive();
    }

    /** Cancels what runs in the scope; the next use starts a fresh job. */
    public void cancel() {
        job.cancel(null);
        // A cancelled job cannot run new work, so a new one replaces it. Contexts taken before the
        // cancel keep the cancelled job.
        job = JobKt.Job(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // A new context is built on each call from whichever job is current.
        return job.plus(main);
    }
}
