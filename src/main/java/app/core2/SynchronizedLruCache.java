/*
 * Extends the androidx SimplePool so that acquire and release each run under one private lock,
 * letting several threads share a pool bounded by maxSize.
 */
package app.core2;

public class SynchronizedLruCache<T> extends androidx.core.util.Pools.SimplePool<T> {
    /**
     * Private, so no outside code can hold this lock.
     */
    private final Object lock;

    public SynchronizedLruCache(int maxSize) {
        super(maxSize);
        this.lock = new Object();
    }

    @Override // app.core2.ObjectPool
    public boolean release(T element) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(element);
        }
        return release;
    }

    @Override // app.core2.ObjectPool
    public T acquire() {
        T acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
