/*
 * Iterator over map entries that wraps each entry whose value is a LazyField in a WrappingEntry
 * and passes the others through unchanged.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class WrappingEntryIterator<K> implements Iterator<Object> {
    private Iterator<Map.Entry<K, Object>> entries;

    @Override
    public final void remove() {
        this.entries.remove();
    }

    @Override
    public final Object next() {
        // Uses a raw entry type; remove() delegates, so a removal goes to the wrapped iterator.
        Map.Entry next = this.entries.next();
        return next.getValue() instanceof LazyField ? new WrappingEntry(next, null) : next;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    public WrappingEntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.entries = it;
    }
}
