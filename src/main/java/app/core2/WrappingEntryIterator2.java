/*
 * Iterator over map entries that returns entries whose value is a LazyField wrapped in a LazyEntry
 * and all other entries unchanged; hasNext and remove go straight to the wrapped iterator.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class WrappingEntryIterator2<K> implements Iterator {

    private Iterator<Map.Entry<K, Object>> entries;

    public WrappingEntryIterator2(Iterator<Map.Entry<K, Object>> iterator) {
        entries = iterator;
    }

    @Override
    public final boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public final void remove() {
        entries.remove();
    }

    @Override
    public final Object next() {
        Map.Entry entry = entries.next();
        if (entry.getValue() instanceof LazyField) {
            return new LazyEntry<>(entry, null);
        }
        return entry;
    }
}
