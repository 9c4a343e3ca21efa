/*
 * Registers a handler for an event class, optionally with an Executor passed alongside it.
 */
package app.core2;

import java.util.concurrent.Executor;

public interface EventRegistry {
    <T> void subscribe(Class<T> event, Subscriber<? super T> handler);

    <T> void subscribeOn(Class<T> event, Executor executor, Subscriber<? super T> handler);
}
