/*
 * A list backed by a java.util.ArrayList that checks ensureMutable before each add, remove and set
 * and bumps modCount after it. A single empty instance has makeImmutable applied at class load and
 * is handed out by emptyList. mutableCopyWithCapacity builds a new instance around a fresh
 * ArrayList.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public final class ArrayProtoList<E> extends AbstractMutableList<E> {
    private static final ArrayProtoList<Object> EMPTY_LIST = new ArrayProtoList<>();
    static {
        // Runs once, before emptyList can return the shared instance.
        EMPTY_LIST.makeImmutable();
    }

    @SuppressWarnings("unchecked")
    public static <E> ArrayProtoList<E> emptyList() {
        // The unchecked cast relies on the shared list holding no elements.
        return (ArrayProtoList<E>) EMPTY_LIST;
    }

    private final List<E> list;

    public ArrayProtoList() {
        list = new ArrayList<>(10);
    }

    private ArrayProtoList(List<E> list) {
        this.list = list;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        list.add(index, element);
        // modCount rises only after the backing list accepted the change, so an insert rejected
        // for a bad index is not counted.
        modCount++;
    }

    @Override
    public final E get(int index) {
        return list.get(index);
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        E toReturn = list.remove(index);
        modCount++;
        return toReturn;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        E toReturn = list.set(index, element);
        modCount++;
        return toReturn;
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final FastList mutableCopyWithCapacity(int capacity) {
        // The capacity must cover the current elements: size 5 with capacity 3 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }

        List<E> newList = new ArrayList<>(capacity);
        newList.addAll(list);

        // The copy gets its own backing list holding the same element references, so later adds or
        // removes on one list do not change the other.
        return new ArrayProtoList<>(newList);
    }
}
