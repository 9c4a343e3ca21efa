/*
 * Entry-set view of a BackedMap. Iteration goes through EntryIterator, membership checks consult
 * the map's delegate, and removal deletes the entry's key from the map's backing store.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2 extends MapEntrySet {
    private final BackedMap map;

    public EntrySetView2(BackedMap map) {
        this.map = map;
    }

    @Override
    public final Map map() {
        return this.map;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entrySet = this.map.delegate.entrySet();
        if (entrySet == null) {
            throw null;
        }
        // A collection that rejects the argument's type or a null argument yields false here
        // instead of an exception.
        try {
            return entrySet.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean remove(Object obj) {
        // Only an object confirmed as a member is cast to Map.Entry, so any other object returns
        // false without touching the map.
        if (!contains(obj)) {
            return false;
        }
        MapHelper.removeKey(this.map.backing, ((Map.Entry) obj).getKey());
        return true;
    }
}
