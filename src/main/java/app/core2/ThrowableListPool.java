/*
 * Maps throwables to lists held in a ConcurrentHashMap. Each lookup first drains the reference
 * queue, removing every polled reference as a key. It then returns the stored list or inserts a
 * new Vector with initial capacity 2. putIfAbsent makes callers racing on one throwable share
 * whichever list was stored first.
 */
package app.core2;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableListPool {
    private final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableCache = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
    public final List getThrowableList(Throwable throwable) {
        Object poll;
        do {
            poll = referenceQueue.poll();
            if (poll == null) {
                break;
            }
            throwableCache.remove(poll);
        } while (true);
        // The lookup key is made without a queue, while the key that is stored is created with
        // referenceQueue.
        List ref = throwableCache.get(new ThrowableKey(throwable, null));
        if (ref != null) {
            return ref;
        }

        Vector vector = new Vector(2);
        ref = throwableCache.putIfAbsent(new ThrowableKey(throwable, referenceQueue), vector);

        return ref == null ? vector : ref;
    }
}
