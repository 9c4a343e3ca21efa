/*
 * Pairs the inherited insertion-ordered linked map with a HashMap from each key to its list node,
 * so findNode and contains are hash lookups. putIfAbsent appends through addLast and records the
 * node; remove unlinks through the superclass, then drops the index entry.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K, V> extends IterableLinkedMap<K, V> {

    private HashMap<K, IterableLinkedMap.Node<K, V>> map = new HashMap();

    public CacheMap() {
    }

    @Override
    public V putIfAbsent(K key, V value) {
        IterableLinkedMap.Node<K, V> v = this.map.get(key);
        // A key already present keeps its node and list position, and the new value is discarded.
        if (v != null) {
            return v.value;
        } else {
            IterableLinkedMap.Node<K, V> val = this.addLast(key, value);
            this.map.put(key, val);
            return null;
        }
    }

    public Map.Entry<K, V> getEntry(K k) {
        return this.map.containsKey(k) ? ((IterableLinkedMap.Node)this.map.get(k)).prev : null;
    }

    public boolean contains(K k) {
        return this.map.containsKey(k);
    }

    @Override
    public IterableLinkedMap.Node<K, V> findNode(K k) {
        return this.map.get(k);
    }

    @Override
    public V remove(K k) {
        V v = super.remove(k);
        this.map.remove(k);
        return v;
    }
}
