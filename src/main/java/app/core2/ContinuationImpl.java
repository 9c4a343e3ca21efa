package app.core2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** A continuation that runs in its caller's coroutine context and can be intercepted by its dispatcher. */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext context;
    private transient kotlin.coroutines.Continuation<Object> intercepted;

    /**
     * Takes the completion's context. Without a completion the context is null and nothing
     * intercepts.
     */
    public ContinuationImpl(Completion<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Completion<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** This continuation wrapped by the context's dispatcher, created once. */
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<Object> intercepted() {
        // Cached after the first call. With no interceptor in the context, the result is this
        // continuation itself.
        kotlin.coroutines.Continuation<Object> result = intercepted;
        if (result == null) {
            ContinuationInterceptor interceptor = context != null ? (ContinuationInterceptor) context.get(ContinuationInterceptor.Key) : null;
            result = interceptor != null ? interceptor.interceptContinuation(this) : this;
            intercepted = result;
        }
        return result;
    }

    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> result = intercepted;
        // Only a wrapper that the interceptor made is handed back to it; this continuation itself
        // never is.
        if (result != null && result != this && context != null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                interceptor.releaseInterceptedContinuation(result);
            }
        }
        // Cleared so that the next intercepted() call asks the dispatcher again.
        intercepted = null;
    }
}
