package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Base multimap: caches its key-set and map views, and compares through the map view. */
public abstract class AbstractMultimap<K, V> extends CollectionMultimap<K, V> {
    /**
     * The views are created on first use and then reused; two threads calling at once may each
     * create one.
     */
    private transient Set<K> keySetCache;
    private transient Map<K, Collection<V>> asMapCache;

    public abstract boolean put(K key, V value);

    public abstract Collection<V> get(K key);

    /** Creates the key-set view. */
    public abstract Set<K> keySet2();

    /** Creates the map view. */
    public abstract Map<K, Collection<V>> asMap2();

    @Override
    public Set<K> keySet() {
        Set<K> result = keySetCache;
        return result == null ? keySetCache = keySet2() : result;
    }

    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> result = asMapCache;
        return result == null ? asMapCache = asMap2() : result;
    }

    @Override
    public boolean equals(Object o) {
        // Only other AbstractMultimaps can be equal, compared by their map views, whatever their
        // class.
        return o == this || (o instanceof AbstractMultimap && asMap().equals(((AbstractMultimap<?, ?>) o).asMap()));
    }

    @Override
    public int hashCode() {
        // Hashes the map view, matching equals.
        return asMap().hashCode();
    }

    @Override
    public String toString() {
        return asMap().toString();
    }
}
