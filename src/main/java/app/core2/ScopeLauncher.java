package app.core2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a job in a scope and resumes a waiting continuation when the job ends. */
public final class ScopeLauncher {
    private ScopeLauncher() {
    }

    /** The continuation resumes with Unit when the job completes, or with its failure. */
    public static Job launch(CoroutineScope scope, final Continuation<Object> continuation, Function2<Object, Object, Object> block) {
        // DEFAULT start schedules the block at once in the scope's context.
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        // Runs on normal completion, failure or cancellation. Cancellation passes a
        // CancellationException, so the continuation then resumes with a failure.
        job.invokeOnCompletion(failure -> {
            continuation.resumeWith(failure == null ? Unit.INSTANCE : ResultKt.createFailure(failure));
            return Unit.INSTANCE;
        });
        return job;
    }
}
