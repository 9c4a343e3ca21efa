/*
 * Presents the keys of a multimap's backing map as a set, where each key maps to a collection of
 * values. Reads delegate to the backing map's key set. Removals also clear the value collection
 * and lower the Multimap's total size, so its count stays consistent.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultimapKeySet extends MapKeySet {
    public final Multimap multimap;

    public MultimapKeySet(Multimap multimap, Map map) {
        super(map);
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        // Removes one key at a time through the iterator, so each key is dropped by
        // KeySetIterator.remove rather than by clearing the map directly.
        Iterator it = iterator();
        while (true) {
            KeySetIterator keyIterator = (KeySetIterator) it;
            if (keyIterator.hasNext()) {
                keyIterator.next();
                keyIterator.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (this == obj) {
            return true;
        }
        return map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this, map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        int i = 0;
        // Example: removing a key that holds 3 values clears its collection, reduces the total by
        // 3 and returns true; an absent key or an empty collection returns false.
        Collection collection = (Collection) map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            Multimap.reduceTotalSize(multimap, size);
            i = size;
        }
        return i > 0;
    }
}
