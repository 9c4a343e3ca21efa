package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A multimap that keeps each key's values in a collection; the hooks its map view uses. */
public abstract class CollectionMultimap<K, V> {
    public abstract Collection<V> createCollection();

    public abstract Collection<V> wrapCollection(K key, Collection<V> collection);

    public abstract Set<K> keySet();

    public abstract void clear();

    public Set<K> keySetView() {
        return keySet();
    }

    public void clearAll() {
        clear();
    }

    /**
     * Works only for a MapBasedMultimap; any other subclass throws ClassCastException here.
     */
    public static Map getBackingMap(CollectionMultimap owner) {
        return MapBasedMultimap.getMap((MapBasedMultimap) owner);
    }

    /**
     * Same cast as getBackingMap, so only a MapBasedMultimap owner is accepted.
     */
    public static void subtractFromSize(CollectionMultimap owner, int count) {
        MapBasedMultimap.decrementSizeBy((MapBasedMultimap) owner, count);
    }
}
