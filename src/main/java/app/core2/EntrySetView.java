/*
 * Gives a SmallSortedMap an entry set by sending each overridden operation to the map. Membership
 * looks up the entry's key and compares the stored value with the entry's value. Both remove and
 * add call contains first. Iteration uses an EntryIterator over the same map.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a SmallSortedMap; changes through the view write straight to the map.
 */
public class EntrySetView extends AbstractSet {
    private final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map, SmallSortedMapBuilder access) {
        this.map = map;
    }

    @Override
    public boolean contains(Object entry) {
        // An argument that is not a Map.Entry fails this cast with a ClassCastException.
        Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) entry;
        Object storedValue = this.map.get(mapEntry.getKey());
        Object value = mapEntry.getValue();
        // The reference check covers the case where both values are null, and otherwise equals on
        // the stored value decides.
        return storedValue == value
                || (storedValue != null && storedValue.equals(value));
    }

    @Override
    public boolean remove(Object entry) {
        Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) entry;
        // The key is removed only when its stored value matches the entry's value, so an entry
        // with the right key but a different value leaves the map unchanged and returns false.
        if (contains(mapEntry)) {
            this.map.remove(mapEntry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map, null);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean add(Object entry) {
        Map.Entry<Comparable, Object> mapEntry = (Map.Entry<Comparable, Object>) entry;
        // Nothing is written when the key already maps to an equal value. Otherwise putEntry is
        // called, even when the key is present with some other value.
        if (contains(mapEntry)) {
            return false;
        }
        this.map.putEntry(mapEntry.getKey(), mapEntry.getValue());
        return true;
    }
}
