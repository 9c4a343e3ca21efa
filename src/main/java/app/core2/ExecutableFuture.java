package app.core2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future that can notify a listener on a given executor.
 */
public interface ExecutableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
