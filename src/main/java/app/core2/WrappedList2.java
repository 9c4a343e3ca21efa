/*
 * List view over the values stored under one key of a MapBackedMultimap, writing through to a
 * delegate list. Each operation first calls refreshIfEmpty. Changes that alter the size update the
 * multimap's total count. An insert into an empty list registers the list in the map with
 * addToMap, and each removal calls removeIfEmpty. Sublists share the key and point to the top
 * wrapper as their ancestor.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedList2 extends WrappedCollection2 implements List<Object> {
    public final MapBackedMultimap owner;

    public WrappedList2(@NullableDecl MapBackedMultimap owner, Object key, @NullableDecl List<Object> list, WrappedCollection2 ancestor) {
        super(owner, key, list, ancestor);
        this.owner = owner;
    }

    @Override // java.util.List
    public void add(int i, Object obj) {
        refreshIfEmpty();
        // Checked before inserting, since only the change from empty to non-empty needs the map
        // entry added.
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(i, obj);
        MapBackedMultimap.incrementTotalSize(this.owner);
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override // java.util.List
    public boolean addAll(int i, Collection<? extends Object> collection) {
        // An empty collection returns false at once, without touching the counts or the map.
        if (collection.isEmpty()) {
            return false;
        }
        // Uses the size before and after so the total grows by what was actually added: going from
        // 2 to 5 elements adds 3.
        int size = size();
        boolean changed = ((List) delegate).addAll(i, collection);
        if (changed) {
            int size2 = delegate.size();
            MapBackedMultimap.addToTotalSize(this.owner, size2 - size);
            if (size == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override // java.util.List
    public Object get(int i) {
        refreshIfEmpty();
        return ((List) delegate).get(i);
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(obj);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator2(this);
    }

    @Override // java.util.List
    public Object remove(int i) {
        refreshIfEmpty();
        Object removed = ((List) delegate).remove(i);
        MapBackedMultimap.decrementTotalSize(this.owner);
        removeIfEmpty();
        return removed;
    }

    @Override // java.util.List
    public Object set(int i, Object obj) {
        refreshIfEmpty();
        // Replacing an element keeps the size, so neither the count nor the map needs updating.
        return ((List) delegate).set(i, obj);
    }

    @Override // java.util.List
    public List<Object> subList(int i, int i2) {
        refreshIfEmpty();
        MapBackedMultimap multimap = this.owner;
        Object listKey = key;
        List subList = ((List) delegate).subList(i, i2);
        WrappedCollection2 listAncestor = ancestor;
        // A sublist of a sublist still records the outermost list as its ancestor.
        if (listAncestor == null) {
            listAncestor = this;
        }
        // The RandomAccess variant keeps the delegate's random-access marker on the view.
        return subList instanceof RandomAccess
                ? new RandomAccessWrappedList2(multimap, listKey, subList, listAncestor)
                : new WrappedList2(multimap, listKey, subList, listAncestor);
    }

    @Override // java.util.List
    public ListIterator<Object> listIterator(int i) {
        refreshIfEmpty();
        return new WrappedListIterator2(this, i);
    }
}
