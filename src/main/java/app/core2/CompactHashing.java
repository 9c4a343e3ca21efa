package app.core2;

/** Entry lookup for {@link CompactHashMap}. */
public final class CompactHashing {
    private CompactHashing() {
    }

    /**
     * limit bounds the search, for example firstEntryIndex's used-slot count.
     */
    public static int findEntry(Object key, Object value, int limit, Object metadata, Object[] keys, int[] entries, Object[] values) {
        return ArrayHolder.findEntry(key, value, limit, metadata, keys, entries, values);
    }
}
