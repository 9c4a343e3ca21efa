/*
 * A singleton coroutine Completion that refuses use. Asking for its context or resuming it throws
 * IllegalStateException, and only toString returns a value.
 */
package app.core2;

import app.core.NativeBridge;

public final class UnsupportedSink implements Completion<Object> {
    public static final UnsupportedSink INSTANCE = new UnsupportedSink();

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        throw new IllegalStateException(NativeBridge.getString(15263).toString());
    }

    @Override
    public void resumeWith(Object value) {
        throw new IllegalStateException(NativeBridge.getString(15264).toString());
    }

    @Override
    public String toString() {
        return NativeBridge.getString(15265);
    }

    private UnsupportedSink() {
    }
}
