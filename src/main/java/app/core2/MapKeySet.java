package app.core2;

import java.util.AbstractSet;
import java.util.Map;

/** Base of key-set views that read their size and membership from a map. */
public abstract class MapKeySet extends AbstractSet {
    public final Map map;

    public MapKeySet(Map map) {
        this.map = map;
    }

    @Override
    public int size() {
        // Counts the map's keys.
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }
}
