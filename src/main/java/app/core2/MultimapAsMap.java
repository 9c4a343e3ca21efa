/*
 * Shows a CollectionMultimap as a map from each key to its collection of values, backed by
 * backingMap. get fetches the raw collection and returns it wrapped by the owner, and keySet comes
 * from the owner. equals, hashCode, toString and size go to backingMap. remove reports the values
 * it drops back to the owner's size count, and clear either asks the owner to clear everything or
 * removes entries one at a time through an AsMapEntryIterator.
 */
package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultimapAsMap extends ViewCachingMap {
    public final CollectionMultimap owner;
    public final transient Map backingMap;

    public MultimapAsMap(CollectionMultimap owner, Map backingMap) {
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.backingMap;
        if (map == null) {
            // throw null raises a NullPointerException, so a missing backing map fails loudly
            // instead of looking like an absent key.
            throw null;
        }
        Object value = null;
        // A key of the wrong type, or a null key the backing map rejects, counts as absent instead
        // of letting the exception escape.
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        // A present collection is handed to the owner together with its key rather than returned
        // raw.
        return this.owner.wrapCollection(obj, collection);
    }

    @Override
    public final Set keySet() {
        return this.owner.keySetView();
    }

    @Override
    public final boolean equals(@NullableDecl Object o) {
        // Apart from identity, the result depends only on the backing map's equals, so any map
        // with the same mappings compares equal.
        return this == o || this.backingMap.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    public final void clear() {
        // When this view covers the owner's whole map, let the owner clear itself
        if (this.backingMap == CollectionMultimap.getBackingMap(this.owner)) {
            this.owner.clearAll();
        } else {
            // This view covers only part of the owner's data, so each entry is removed in turn
            // through the iterator.
            AsMapEntryIterator iterator = new AsMapEntryIterator(this);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.backingMap;
        if (map != null) {
            try {
                // As in get, a ClassCastException or NullPointerException from the backing map
                // means the key is absent.
                return map.containsKey(obj);
            } catch (ClassCastException | NullPointerException ignored) {
                return false;
            }
        } else {
            throw null;
        }
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final Object remove(Object obj) {
        Collection removed = (Collection) this.backingMap.remove(obj);
        if (removed == null) {
            return null;
        }
        // The values are copied into a fresh collection before clear empties the original, so the
        // caller still receives them.
        Collection copy = this.owner.createCollection();
        copy.addAll(removed);
        // The size is read before the clear. Example: removing a key that holds 3 values returns a
        // new collection of 3, lowers the owner's count by 3 and leaves the original collection
        // empty.
        CollectionMultimap.subtractFromSize(this.owner, removed.size());
        removed.clear();
        return copy;
    }
}
