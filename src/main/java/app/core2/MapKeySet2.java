/*
 * Key set view backed by a map. Membership, size and emptiness are answered by the map directly,
 * so they follow later changes to it.
 */
package app.core2;

import java.util.Map;

public class MapKeySet2<K, V> extends AbstractKeySet2<K> {
    public final Map<K, V> map;

    public MapKeySet2(Map<K, V> map) {
        if (map == null) {
            // throw null raises a NullPointerException, so a null map is rejected at construction.
            throw null;
        }
        this.map = map;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }
}
