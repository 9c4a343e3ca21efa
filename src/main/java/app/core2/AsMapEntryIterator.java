package app.core2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates a multimap's map view; removing an entry removes all that key's values. */
public class AsMapEntryIterator implements Iterator<Map.Entry<Object, Collection<?>>> {
    private final MultimapAsMap owner;
    private final Iterator<Map.Entry<Object, Collection<?>>> delegate;
    /**
     * The values of the last entry returned; null before next() and after remove(), so a second
     * remove throws.
     */
    private Collection<?> current;

    @SuppressWarnings("unchecked")
    public AsMapEntryIterator(MultimapAsMap owner) {
        this.owner = owner;
        this.delegate = owner.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<Object, Collection<?>> next() {
        Map.Entry<Object, Collection<?>> entry = delegate.next();
        current = entry.getValue();
        // Callers see the key's values through the multimap's wrapper, not the raw backing
        // collection.
        return new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), owner.owner.wrapCollection(entry.getKey(), entry.getValue()));
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException();
        }
        // The size is subtracted before the clear, while current still holds the removed count.
        delegate.remove();
        CollectionMultimap.subtractFromSize(owner.owner, current.size());
        // Cleared as well, so any view already handed out for this key turns empty.
        current.clear();
        current = null;
    }
}
