package app.core2;

/** Entry lookup for {@link HashStore}. */
public final class HashTableOps {
    private HashTableOps() {
    }

    /**
     * Delegates to ArrayHolder; limit is the search bound, as from getMask.
     */
    public static int findEntry(Object key, Object value, int limit, Object metadata, Object[] keys, int[] links, Object[] values) {
        return ArrayHolder.findEntry(key, value, limit, metadata, keys, links, values);
    }
}
