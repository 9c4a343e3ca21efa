/*
 * A List view over the values stored under one key of a MapBasedMultimap. Each operation calls the
 * inherited refreshIfEmpty first and then acts on the underlying list. Operations that change the
 * size also update the multimap's total count. A list that goes from empty to non-empty is
 * registered through addToMap, and remove calls removeIfEmpty afterwards. subList returns another
 * wrapper whose ancestor is the outermost list.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedList extends WrappedCollection implements List {

    public final MapBasedMultimap multimap;

    @Override
    public void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness is recorded before the insert, so addToMap runs only when the list goes from
        // empty to one element.
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);

        // The count is raised after the underlying add returns; a rejected index throws first and
        // leaves the count unchanged.
        MapBasedMultimap.incrementSize(this.multimap);

        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        // An empty collection returns false at once, without refreshing or touching the multimap.
        if (elements.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, elements);
        if (changed) {
            int newSize = delegate.size();

            // The count grows by the actual change in size. With 2 elements and 3 added, newSize
            // is 5 and 3 is added to the count.
            MapBasedMultimap
                    .addToSize(multimap, newSize - oldSize);

            // A list that was empty before the insert is registered in the map.
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    @Override
    public int indexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    @Override
    public Object remove(int index) {
        refreshIfEmpty();
        Object value = ((List) delegate).remove(index);
        // The multimap count drops by one before removeIfEmpty checks whether the list became
        // empty.
        MapBasedMultimap.decrementSize(multimap);
        removeIfEmpty();
        return value;
    }

    @Override
    public Object set(int index, Object element) {
        refreshIfEmpty();
        // set keeps the size unchanged, so the multimap needs no bookkeeping.
        return ((List) delegate).set(index, element);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        MapBasedMultimap multimap = this.multimap;
        Object key = this.key;
        List subList = ((List) delegate).subList(fromIndex, toIndex);
        // Nested sublists all point to the outermost wrapper, not to the sublist they were taken
        // from.
        WrappedCollection root = (this.ancestor == null) ? this : this.ancestor;


        if (multimap == null) throw null;
        // RandomAccess is kept: a random-access sublist is wrapped in RandomAccessWrappedList, any
        // other in a plain WrappedList.
        return (subList instanceof RandomAccess) ? new RandomAccessWrappedList(multimap, key, subList,
                root) : new WrappedList(multimap, key, subList, root);
    }

    public WrappedList(@NullableDecl MapBasedMultimap multimap, Object key,
                       @NullableDecl List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
        this.multimap = multimap;
    }

}
