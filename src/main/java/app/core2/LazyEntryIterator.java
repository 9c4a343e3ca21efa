/*
 * Wraps a map entry iterator so entries holding a LazyField value come back as LazyEntry wrappers,
 * while hasNext and remove pass straight through.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K extends Object> implements Iterator {
    private Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public final Object next() {
        Map.Entry entry = (Map.Entry)this.iterator.next();
        // Other entries are returned unchanged.
        return entry.getValue() instanceof LazyField ? new LazyEntry<>(entry, null) : entry;
    }

    public final void remove() {
        this.iterator.remove();
    }
}
