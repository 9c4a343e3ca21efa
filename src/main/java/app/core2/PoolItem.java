package app.core2;

/** An object kept in an {@link ObjectPool}: readied when taken out, cleared when put back. */
public interface PoolItem {
    /**
     * Called when the item is taken out, before it is used.
     */
    void prepare();

    /**
     * Called when the item is put back, so the next taker starts fresh.
     */
    void clear();
}
