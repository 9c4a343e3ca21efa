package app.core2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The coroutine scope of a service (registration handler, eID client): its work runs off the main thread. */
public final class HandlerScope implements CoroutineScope {
    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings or the scope.
     */
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);

    @Override
    public CoroutineContext getCoroutineContext() {
        // Work runs on the IO dispatcher, never on the main thread.
        return job.plus(Dispatchers.getIO());
    }

    public void cancel() {
        // Cancels every child; the job is final, so the scope cannot be restarted.
        job.cancel(null);
    }
}
