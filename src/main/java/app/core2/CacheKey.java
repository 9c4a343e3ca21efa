package app.core2;

/** A pooled cache key that goes back to its pool when released. */
public interface CacheKey {
    /**
     * The key must not be used after release.
     */
    void release();
}
