package app.core2;

/** Makes new items for an {@link ObjectPool}. */
public interface PoolItemFactory {
    /**
     * Returns a new item on each call.
     */
    PoolItem create();
}
