package app.core2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * One-shot continuation of a suspend call. A result that arrives before getOrThrow is returned
 * from it directly; one that arrives after getOrThrow reported suspension resumes the delegate.
 */
public final class SafeContinuation<T> implements Completion<T> {
    private static final Object UNDECIDED = new Object();
    private static final Object RESUMED = new Object();
    private final Continuation<? super T> delegate;
    /**
     * Goes from UNDECIDED to either the value (resumed first) or COROUTINE_SUSPENDED (getOrThrow
     * first), and from COROUTINE_SUSPENDED to RESUMED.
     */
    private Object result = UNDECIDED;

    public SafeContinuation(Continuation<? super T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            // The result came before getOrThrow; it is kept for getOrThrow to return.
            if (this.result == UNDECIDED) {
                this.result = value;
                return;
            }
            // Any state other than suspended means a second resume.
            if (this.result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                throw new IllegalStateException("Already resumed");
            }
            this.result = RESUMED;
        }
        // The delegate is resumed outside the lock, so its code never runs while holding this
        // monitor.
        this.delegate.resumeWith(value);
    }

    /** The result if it is already known (throwing a failure), otherwise COROUTINE_SUSPENDED. */
    public Object getOrThrow() {
        Object value;
        synchronized (this) {
            if (this.result == UNDECIDED) {
                this.result = CoroutineSingletons.COROUTINE_SUSPENDED;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            value = this.result;
        }
        // The value already went to the delegate, so the caller still reports suspension.
        if (value == RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A failure result is thrown here instead of being returned.
        ResultKt.throwOnFailure(value);
        return value;
    }
}
