/*
 * Every operation forwards to backingMap, so the set holds no state of its own and its size is
 * always the map's size.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry view of a SmallSortedMap in which every change writes through to the map.
 */
public class MapEntrySet3 extends AbstractSet {
    private final SmallSortedMap backingMap;

    /**
     * Keys must be Comparable, since put takes them through that cast. An entry already present
     * with an equal value leaves the map untouched and returns false.
     */
    @Override
    public boolean add(Object entry) {
        Map.Entry e = (Map.Entry) entry;
        if (contains(e)) {
            return false;
        }
        this.backingMap.put((Comparable) e.getKey(), e.getValue());
        return true;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    /**
     * Membership means the map holds the key with an equal value. The == check comes first so that
     * two null values match.
     */
    @Override
    public boolean contains(Object o) {
        Map.Entry e = (Map.Entry) o;
        Object value = this.backingMap.get(e.getKey());
        Object entryValue = e.getValue();
        return value == entryValue || (value != null && value.equals(entryValue));
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.backingMap, null);
    }

    /**
     * Removes the key only when its current value matches the entry's, so an entry whose value has
     * since changed is left in place.
     */
    @Override
    public boolean remove(Object o) {
        Map.Entry e = (Map.Entry) o;
        if (!contains(e)) {
            return false;
        }
        this.backingMap.remove(e.getKey());
        return true;
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    public MapEntrySet3(SmallSortedMap backingMap, SmallSortedMapBuilder accessMarker) {
        this.backingMap = backingMap;
    }
}
