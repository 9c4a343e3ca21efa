package app.core2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Lets a Kotlin continuation be passed where the app's {@link Completion} is asked for. */
public final class CompletionAdapter<T> implements Completion<T> {
    private final Continuation<T> delegate;

    public CompletionAdapter(Continuation<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The result is passed on unchanged, failures included.
        delegate.resumeWith(result);
    }
}
