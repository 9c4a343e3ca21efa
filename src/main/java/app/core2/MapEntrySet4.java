/*
 * Set view of a SmallSortedMap's entries. Every operation reads or writes the map directly, so the
 * set and the map stay in step.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet4
extends AbstractSet {
    private final SmallSortedMap map;

    public MapEntrySet4(SmallSortedMap map, SmallSortedMapBuilder access) {
        super();
        this.map = map;
    }

    @Override
    public boolean add(Object object) {
        // Puts only when no matching key-value pair exists, and returns false for an equal pair.
        // The same key with a different value is replaced and returns true. An argument that isn't
        // a Map.Entry throws ClassCastException.
        Map.Entry entry = (Map.Entry)object;
        if (!this.contains(entry)) {
            this.map.putEntry((Comparable)entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object object) {
        Map.Entry entry = (Map.Entry)object;
        Object current = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Matches when the map's value for that key is the same object as the entry's value or
        // equals it.
        if (current != value && (current == null || !current.equals(value))) {
            return false;
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map, null);
    }

    @Override
    public boolean remove(Object object) {
        Map.Entry entry = (Map.Entry)object;
        if (this.contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
