package app.core2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

/**
 * The live collection of one key's values in a map-based multimap. Changes go to the backing
 * collection and keep the multimap's size and key map up to date; a view of a sub-list has an
 * ancestor, which does that bookkeeping instead.
 */
public class WrappedCollection<E> extends AbstractCollection<E> {
    public final MapBasedMultimap owner;
    public final Object key;
    public Collection delegate;
    public final WrappedCollection ancestor;
    private final Collection ancestorDelegate;

    public WrappedCollection(MapBasedMultimap owner, Object key, Collection delegate, WrappedCollection ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        // The ancestor's delegate is remembered at creation; refreshIfEmpty throws if the ancestor
        // later swaps it, because this view's delegate would then belong to a collection the map
        // no longer holds.
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** When this view is empty, picks up a collection that was added for the key meanwhile. */
    public void refreshIfEmpty() {
        // A sub-view never replaces its own delegate; only the root view looks up the key's
        // current collection.
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            // If the key's values were all removed and then re-added through another view, the map
            // holds a new collection, and this view switches to it to stay live.
            Collection current = (Collection) MapBasedMultimap.getMap(owner).get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    /** Drops the key from the map once its last value is gone. */
    public void removeIfEmpty() {
        // All bookkeeping is done at the root, whose delegate is the collection the map holds.
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            MapBasedMultimap.getMap(owner).remove(key);
        }
    }

    /** Puts the values back into the map when the first value is added. */
    @SuppressWarnings("unchecked")
    public void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            ((Map) MapBasedMultimap.getMap(owner)).put(key, delegate);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public boolean contains(Object o) {
        refreshIfEmpty();
        return delegate.contains(o);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(Object value) {
        refreshIfEmpty();
        // Emptiness is read before the add, because only the first value puts the collection back
        // into the map after removeIfEmpty dropped it.
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            // The size changes only when the delegate reports a change; adding a duplicate to a
            // set-backed collection leaves it as is.
            MapBasedMultimap.incrementSize(owner);
            if (wasEmpty) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public boolean remove(Object o) {
        refreshIfEmpty();
        boolean changed = delegate.remove(o);
        if (changed) {
            MapBasedMultimap.decrementSize(owner);
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public void clear() {
        // size() refreshes first, so oldSize counts the current collection. It is taken before
        // clearing because the multimap total must drop by that amount.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        MapBasedMultimap.decrementSizeBy(owner, oldSize);
        removeIfEmpty();
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        // The iterator belongs to the delegate of this moment; if the delegate is replaced later,
        // the iterator keeps walking the old one.
        final Iterator it = delegate.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }

            @Override
            public void remove() {
                // Removing through the delegate's iterator keeps the iteration valid; the count
                // and key cleanup follow it.
                it.remove();
                MapBasedMultimap.decrementSize(owner);
                removeIfEmpty();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        refreshIfEmpty();
        return delegate.equals(o);
    }

    @Override
    public int hashCode() {
        refreshIfEmpty();
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        refreshIfEmpty();
        return delegate.toString();
    }
}
