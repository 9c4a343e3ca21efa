package app.core2;

import java.util.concurrent.Executor;

/** Short names for the {@link Futures} helpers. */
public final class FutureHelper {
    private FutureHelper() {
    }

    /**
     * Already done with the value, so callbacks added later run at once.
     */
    public static <V> ExecutableFuture<V> immediate(V value) {
        return Futures.immediateFuture(value);
    }

    public static <V> void addCallback(ExecutableFuture<V> future, ResultCallback3<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
