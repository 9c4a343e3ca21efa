/*
 * Array-backed list whose logical size is kept apart from the array's capacity. Each mutator calls
 * ensureModifiable before touching the array and bumps modCount afterwards. The shared empty
 * instance has makeImmutable called in the static initializer, and mutableCopyWithCapacity gives a
 * new list with its own larger array.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.RandomAccess;

public class ImmutableList<E>
        extends AbstractModifiableList<E>
        implements RandomAccess {

    private static final ImmutableList<Object> EMPTY;

    /**
     * Elements occupy array[0..size); slots from size onward are spare capacity.
     */
    private E[] array;

    private int size;

    private ImmutableList(E[] eArr, int i) {
        this.array = eArr;
        this.size = i;
    }

    /**
     * Valid indices run from 0 to size-1 for get, set and remove; add(int, E) also accepts index
     * == size.
     */
    private final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    private final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        return OutlineHelpers.joinWithCapacity(35, NativeBridge.___78(31293), i, NativeBridge.___78(31294), i2);
    }

    public static <E> ImmutableList<E> emptyList() {
        return (ImmutableList<E>) EMPTY;
    }

    @Override
    public final ModifiableList<E> mutableCopyWithCapacity(int size) {
        // The copy is capacity slots long and keeps the current size, so a capacity below size
        // would drop elements and is rejected. Example: size 3 and capacity 10 give a copy with 7
        // free slots.
        if (size < this.size) {
            throw new IllegalArgumentException();
        }
        return new ImmutableList<>(Arrays.copyOf(this.array, size), this.size);
    }

    @Override
    public final void add(int index, E element) {
        ensureModifiable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        } else {
            E[] eArr = this.array;
            int currentSize = this.size;
            // With spare room, the tail from index is shifted right in place. Otherwise a larger
            // array is allocated and the head and tail are copied around the gap at index.
            if (currentSize < eArr.length) {
                System.arraycopy(eArr, index, eArr, index + 1, currentSize - index);
            } else {
                Object[] eArr2 = new Object[OutlineHelpers.scaleAdd(currentSize, 3, 2, 1)];
                System.arraycopy(eArr, 0, eArr2, 0, index);
                System.arraycopy(this.array, index, eArr2, index + 1, this.size - index);
                this.array = (E[]) eArr2;
            }
            this.array[index] = element;
            this.size++;
            modCount++;
        }
    }

    @Override
    public final boolean add(E obj) {
        ensureModifiable();
        int i = this.size;
        E[] eArr = this.array;
        if (i == eArr.length) {
            // Grows by about half plus one: length 4 becomes 7, and length 0 becomes 1, so a
            // zero-length array can still take its first element.
            E[] copyOf = Arrays.copyOf(eArr, i * 3 / 2 + 1);
            this.array = copyOf;
        }
        Object[] eArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        eArr2[i2] = obj;
        this.modCount = modCount + 1;
        return true;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final E remove(int i) {
        ensureModifiable();
        checkIndex(i);
        E t = array[i];
        int i3 = size;
        // Removing the last element needs no shift; otherwise the elements after i move left by
        // one. Example: size 5, remove(1) copies 3 elements.
        if (i < i3 - 1) {
            Object[] eArr = array;
            System.arraycopy(eArr, i + 1, eArr, i, i3 - i - 1);
        }
        size--;
        modCount++;
        return t;
    }

    @Override
    public final E set(int i, E obj) {
        ensureModifiable();
        checkIndex(i);
        E[] eArr = this.array;
        E obj2 = eArr[i];
        eArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    static {
        // The empty singleton starts with a zero-length array and has makeImmutable called before
        // emptyList can return it.
        ImmutableList immutableList = new ImmutableList(new Object[0], 0);
        EMPTY = immutableList;
        immutableList.makeImmutable();
    }
}
