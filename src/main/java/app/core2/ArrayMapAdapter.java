/*
 * Adds the java.util.Map interface on top of ArrayMapBase, whose index-based storage (keyAt,
 * valueAt, indexOfKey, setValueAt, removeAt) holds the entries. Entry, key and value views come
 * from a MapCollections delegate that is created on first use and calls back into this map through
 * an anonymous subclass, so the views read and write the same storage rather than a copy. Each
 * view object is cached on the delegate after its first request. putAll reserves capacity once and
 * then inserts entry by entry.
 */
package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMapAdapter<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {
    /**
     * Stays null until a view is first requested; getCollections fills it and reuses it
     * afterwards.
     */
    public MapCollections<K, V> collectionsDelegate;

    public ArrayMapAdapter() {
        super();
    }

    public ArrayMapAdapter(int numOfBuckets) {
        super(numOfBuckets);
    }

    /**
     * Starts from the no-argument base constructor, so a null source simply yields an empty map.
     */
    public ArrayMapAdapter(ArrayMapBase source) {
        if(source != null) {
            putAllFrom(source);
        }
    }

    private MapCollections<K, V> getCollections() {
        if (collectionsDelegate == null) {
            // Every callback forwards to this map, so a removal or set made through a view changes
            // the backing arrays directly.
            collectionsDelegate = new MapCollections<K, V>() {
                @Override
                public int getMapSize() {
                    return ArrayMapAdapter.this.size();
                }

                @Override
                public Object getArrayEntry(int index, int offset) {
                    // Offset 0 selects the key at index; any other offset selects the value.
                    return offset == 0 ? ArrayMapAdapter.this.keyAt(index) : ArrayMapAdapter.this.valueAt(index);
                }

                @Override
                public int findKey(Object key) {
                    return ArrayMapAdapter.this.indexOfKey(key);
                }

                @Override
                public int findValue(Object value) {
                    return ArrayMapAdapter.this.indexOfValue(value);
                }

                @Override
                public Map<K,V> getMap() {
                    return ArrayMapAdapter.this;
                }

                @Override
                public void putEntry(K key, V value) {
                    ArrayMapAdapter.this.put(key, value);
                }

                @Override
                public void removeEntryAt(int index) {
                    ArrayMapAdapter.this.removeAt(index);
                }

                @Override
                public void clearMap() {
                    ArrayMapAdapter.this.clear();
                }

                @Override
                public V setEntryValue(int index, V value) {
                    return ArrayMapAdapter.this.setValueAt(index, value);
                }
            };
        }
        return collectionsDelegate;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        MapCollections<K, V> collections = getCollections();
        // Built once and stored on the delegate, so later calls return the same live view.
        if (collections.entrySetView == null) {
            collections.entrySetView = collections.new EntrySet();
        }
        return collections.entrySetView;
    }

    @Override
    public Set<K> keySet() {
        MapCollections<K, V> collections = getCollections();
        if (collections.keySetView == null) {
            collections.keySetView = collections.new KeySet();
        }
        return collections.keySetView;
    }

    @Override
    public Collection<V> values() {
        MapCollections<K, V> collections = getCollections();
        if (collections.valuesView == null) {
            collections.valuesView = collections.new ValuesCollection();
        }
        return collections.valuesView;
    }

    public boolean removeAllElements(Collection<?> collection) {
        // Delegates to the static MapCollections helper with this map as the target.
        return MapCollections.removeAllFrom(this, collection);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        int initialSize = size();
        // Reserves room for the case where no incoming key is already present: 3 existing entries
        // plus 4 incoming reserves 7 slots, even if duplicate keys leave fewer.
        ensureCapacity(map.size() + initialSize);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

}
