/*
 * Iterates the keys of a map whose values are collections. On remove it also empties that key's
 * whole collection and lowers the owning multimap's size count.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class KeySetIterator implements Iterator {
    private final MultimapKeySet multimap;
    private final Iterator delegateIterator;
    @NullableDecl
    private Map.Entry currentEntry;

    public KeySetIterator(MultimapKeySet multimap, Iterator delegateIterator) {
        this.multimap = multimap;
        this.delegateIterator = delegateIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        this.currentEntry = (Map.Entry) this.delegateIterator.next();
        return this.currentEntry.getKey();
    }

    @Override
    public final void remove() {
        // remove is allowed once per next, because currentEntry is reset to null afterwards and a
        // second call fails this check.
        Checks.check(this.currentEntry != null, NativeBridge.lookupString(3748));
        Collection<Object> collection = (Collection) this.currentEntry.getValue();
        this.delegateIterator.remove();
        // The size is read before clear, so the count drops by the number of values the key held,
        // e.g. 3 for a key with three values.
        MapUtils.decrementSize(this.multimap.multimap, collection.size());
        collection.clear();
        this.currentEntry = null;
    }
}
