/*
 * Abstract immutable random-access list whose read operations are all built on size() and get(int)
 * from subclasses. Iteration, search, equality, hashing and sub-listing are derived from those two
 * calls, while the index-based mutators here throw UnsupportedOperationException. The five-element
 * factory rejects nulls, and indexOf and lastIndexOf report -1 for a null argument.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList3<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared iterator over the empty list, returned for any empty instance so that no iterator is
     * allocated for it.
     */
    private static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Copies the five arguments into a fresh array and checks each one. A null at position 2
     * throws a NullPointerException whose message is formatted with the index 2.
     */
    public static <E> ImmutableList3<E> of(E e1, E e2, E e3, E e4, E e5) {
        Object[] objArr = {e1, e2, e3, e4, e5};
        for (int i = 0; i < 5; i++) {
            if (objArr[i] == null) {
                throw new NullPointerException(StringBuilderFactory.format(20, NativeBridge.decode(9275), i));
            }
        }
        return new RegularImmutableList(objArr, 5);
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public UnmodifiableListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(int index) {
        // The index may equal size(), which places the cursor after the last element; for a
        // 3-element list, 0 through 3 are accepted.
        CollectionUtils.checkPositionIndex(index, size());
        if (isEmpty()) {
            return (UnmodifiableListIterator<E>) EMPTY_ITERATOR;
        }
        return new IndexedListIterator<E>(this, index);
    }

    @Override // java.util.List
    public int indexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // Calls equals on the argument, not on the stored element, which is why a null
            // argument is screened out above.
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public int lastIndexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the first match found is the highest index.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public boolean contains(@NullableDecl Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List
    public ImmutableList3<E> subList(int fromIndex, int toIndex) {
        return subListUnchecked(fromIndex, toIndex);
    }

    public ImmutableList3<E> subListUnchecked(int i, int i2) {
        // Example: on a 5-element list, (1, 4) gives length 3 and a view starting at index 1. (0,
        // 5) returns this list itself, and (2, 2) returns the shared empty list.
        CollectionUtils.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return (ImmutableList3<E>) RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    @Override // java.util.List
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // With random access, both lists are read by index. Otherwise the other list is walked
        // with its iterator, and it must run out exactly when this list does.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!MediaSessionCompat.objectsEqual(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        int size2 = size();
        Iterator<?> it2 = list.iterator();
        for (int i2 = 0; i2 < size2; i2++) {
            if (!it2.hasNext()) {
                return false;
            }
            if (!MediaSessionCompat.objectsEqual(get(i2), it2.next())) {
                return false;
            }
        }
        if (!it2.hasNext()) {
            return true;
        }
        return false;
    }

    @Override // java.util.List
    public int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the List.hashCode recurrence: for elements a and b the result is 31*(31*1 +
            // a.hashCode()) + b.hashCode(), matching any list that keeps the List contract.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // app.core2.ImmutableCollection
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[0 + i2] = get(i2);
        }
        return 0 + size;
    }
}
