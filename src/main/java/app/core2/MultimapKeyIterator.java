/*
 * Iterates the keys of a map whose values are collections, and remembers the last entry returned.
 * remove drops that entry through the underlying iterator. It then lowers the owning multimap's
 * total count by the size of the entry's value collection, and finally empties that collection.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultimapKeyIterator implements Iterator {
    @NullableDecl
    private Map.Entry currentEntry;
    private final Iterator delegate;
    private final MapBasedKeySet multimap;

    public MultimapKeyIterator(MapBasedKeySet multimap, Iterator iterator) {
        this.multimap = multimap;
        this.delegate = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        // Remembered so that remove can reach the values of the key just returned.
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // remove before any next, or twice in a row, fails here.
        StateChecks.checkState(this.currentEntry != null, NativeBridge.getString(26983));
        Collection collection = (Collection) this.currentEntry.getValue();
        this.delegate.remove();
        // The size is read before clear empties the collection; for example, a key with three
        // values lowers the total by 3.
        MapBasedMultimap.decrementSizeBy(this.multimap.owner, collection.size());
        collection.clear();
        // Reset so that a second remove without a following next fails checkState.
        this.currentEntry = null;
    }
}
