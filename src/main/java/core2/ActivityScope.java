package core2;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/** Coroutine scope of one activity: coroutines run on the main thread and stop at cancel(). */
public final class ActivityScope implements CoroutineScope {
    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings.
     */
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    private final CoroutineContext context;

    public ActivityScope() {
        Handler main = new Handler(Looper.getMainLooper());
        // Posting to the main looper's handler makes every coroutine here resume on the main
        // thread.
        this.context = this.job.plus(ExecutorsKt.from(main::post));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public void cancel() {
        // Cancels every coroutine launched in this scope.
        this.job.cancel(null);
    }
}
