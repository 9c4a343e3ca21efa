package app.core2;

import kotlin.coroutines.Continuation;

/** Coroutine helpers for the app's own continuations. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** The continuation wrapped by its dispatcher, so resuming it runs on the right thread. */
    @SuppressWarnings("unchecked")
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        // A ContinuationImpl intercepts itself. Any other continuation goes to the Kotlin standard
        // library's intercepted.
        if (continuation instanceof ContinuationImpl) {
            return (Continuation<T>) ((ContinuationImpl) continuation).intercepted();
        }
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
