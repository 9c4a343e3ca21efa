package app.core2;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The key set of a map-based multimap; removing a key removes all its values. */
public class MapBasedKeySet<K> extends AbstractSet<K> {
    public final MapBasedMultimap owner;
    private final Map<K, Collection<?>> map;

    public MapBasedKeySet(MapBasedMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<K> iterator() {
        // Iterates the map's entries, one per key.
        return new MultimapKeyIterator(this, map.entrySet().iterator());
    }

    @Override
    public int size() {
        // Counts keys, not values.
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object key) {
        Collection<?> values = map.get(key);
        // Read before removeKey, since the result depends on what the key held beforehand. An
        // absent key or an empty collection gives false.
        int count = values == null ? 0 : values.size();
        MapBasedMultimap.removeKey(owner, key);
        return count > 0;
    }

    @Override
    public void clear() {
        // Goes through the owner rather than the backing map.
        owner.clear();
    }
}
