package app.core2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** A background coroutine scope for service jobs; cancel() stops every job launched in it. */
public final class TaskScope implements CoroutineScope {
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);

    @Override
    public CoroutineContext getCoroutineContext() {
        return job.plus(Dispatchers.getIO());
    }

    public void cancel() {
        job.cancel(null);
    }
}
