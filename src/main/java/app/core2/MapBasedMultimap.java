/*
 * Multimap base that keeps each key's values in a collection inside a backing map, plus a running
 * count of all values. put, removeKey and clear keep that count in step. The static helpers let
 * other classes read the map and adjust the count when they change collections directly.
 * Subclasses pick the collection type through createCollection and how one key's values are
 * presented through wrapCollection.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MapBasedMultimap<K, V> extends AbstractMultimap<K, V> implements Serializable {
    private transient Map<K, Collection<V>> map;
    /**
     * Total of all collection sizes in the map.
     */
    private transient int totalSize;


    public abstract Collection<V> createCollection();

    @Override
    public final Set<K> keySet2() {
        return new MapBasedKeySet(this, this.map);
    }

    @Override
    public boolean put(@NullableDecl K key, @NullableDecl V value) {
        Collection<V> collection = this.map.get(key);
        // A new key's collection is put in the map only after its first add succeeds, so put
        // leaves no empty collection behind.
        if (collection == null) {
            collection = this.createCollection();
            if (collection.add(value)) {
                ++this.totalSize;
                this.map.put(key, collection);
                return true;
            } else {
                throw new AssertionError(NativeBridge.___78(6372));
            }
        } else if (collection.add(value)) {
            ++this.totalSize;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Map<K, Collection<V>> asMap2() {
        return new MultimapAsMap(this, this.map);
    }

    public abstract Collection<V> wrapCollection(@NullableDecl K key, Collection<V> collection);

    public Collection<V> getOrCreateCollection(@NullableDecl K key) {
        Collection<V> collection = this.map.get(key);
        // The fresh collection is not stored here; it goes to wrapCollection together with the
        // key.
        if (collection == null) {
            collection = this.createCollection();
        }

        return this.wrapCollection(key, collection);
    }

    public static void removeKey(MapBasedMultimap multimap, Object key) {
        Map map = multimap.map;
        Object removed = null;
        if (map == null) {
            throw new NullPointerException();
        }
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // a key the map cannot hold counts as absent
        }
        Collection collection = (Collection) removed;
        // Example: removing a key with 3 values from a multimap holding 10 leaves 7. The removed
        // collection is cleared too, so anything still holding it sees it empty.
        if (collection != null) {
            int i = collection.size();
            collection.clear();
            multimap.totalSize -= i;
        }
    }
    public static int decrementSizeBy(MapBasedMultimap multimap, int i) {
        return multimap.totalSize -= i;
    }

    public static int decrementSize(MapBasedMultimap multimap) {
        // Returns the count before the change, as incrementSize also does; decrementSizeBy and
        // addToSize return the count after it.
        return multimap.totalSize--;
    }

    public static int addToSize(MapBasedMultimap multimap, int i) {
        return multimap.totalSize += i;
    }

    public static int incrementSize(MapBasedMultimap multimap) {
        return multimap.totalSize++;
    }

    public static Map getMap(MapBasedMultimap multimap) {
        return multimap.map;
    }


    public void clear() {
        // Collections are emptied before the map is cleared, so outside references to them also
        // see no values.
        Iterator iterator = this.map.values().iterator();

        while (iterator.hasNext()) {
            Collection<V> vCollection = (Collection) iterator.next();
            vCollection.clear();
        }

        this.map.clear();
        this.totalSize = 0;
    }


    public MapBasedMultimap(Map<K, Collection<V>> map) {
        // Only an empty map is accepted, since totalSize starts at zero and must match the map's
        // contents.
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }


}
