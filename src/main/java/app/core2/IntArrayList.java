/*
 * Growable list of primitive ints, held in an array plus a count and exposed through the boxed
 * List methods and int-specific ones such as getInt and appendInt. Writes call checkMutable first.
 * A shared empty instance is frozen once in the static initializer and handed out by empty(). Fast
 * paths apply when another IntArrayList is added or compared; other collections fall back to
 * ListBase.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends ListBase implements IntList, PrimitiveMarker, RandomAccess {
    private static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);
    /**
     * Only the slots below count hold list values; the rest of the array is spare capacity.
     */
    private int[] elements;
    private int count;

    static {
        // Runs once at class load, before empty() can return the instance.
        EMPTY.freeze();
    }

    public IntArrayList() {
        super();
        elements = new int[10];
        count = 0;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        // The int is boxed to Integer on return.
        return this.elements[index];
    }

    private IntArrayList(int[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    public static IntArrayList empty() {
        return EMPTY;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(index));
        }
    }

    private String indexOutOfBoundsMessage(int index) {
        int size = this.count;
        // The message text is built from NativeBridge strings placed around the index and the
        // size.
        return StringBuilderFactory.format(35, NativeBridge.getString(21538), index, NativeBridge.getString(21539), size);
    }

    @Override
    public void add(int index, Object element) {
        // The cast and unboxing happen before checkMutable, so a null or non-Integer element fails
        // with NullPointerException or ClassCastException even on a frozen list.
        int value = (Integer) element;
        checkMutable();
        // index may equal count, which means append at the end.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(indexOutOfBoundsMessage(index));
        }
        int size = this.count;
        int[] array = this.elements;
        if (size < array.length) {
            // Shifts the tail right by one in place. For example, [4,5,6] with index 1 becomes
            // [4,5,5,6], and the write below makes it [4,x,5,6].
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            int newCapacity = StringBuilderFactory.growCapacity(size, 3, 2, 1);
            int[] newArray = new int[newCapacity];
            // A full array is replaced by a larger one, and the two halves are copied around a gap
            // at index.
            System.arraycopy(this.elements, 0, newArray, 0, index);
            System.arraycopy(this.elements, index, newArray, index + 1, this.count - index);
            this.elements = newArray;
        }
        this.elements[index] = value;
        this.count++;
        this.modCount++;
    }

    @Override
    public boolean add(Object value) {
        appendInt((Integer) value);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        checkMutable();
        NullChecks.checkNotNull(collection);
        if (!(collection instanceof IntArrayList)) {
            // Collections that are not an IntArrayList go through the generic path in ListBase.
            return super.addAll(collection);
        }
        IntArrayList list = (IntArrayList) collection;
        int addLength = list.count;
        // Adding an empty IntArrayList changes nothing and returns false.
        if (addLength == 0) {
            return false;
        }
        int size = this.count;
        // Rejects a combined size above Integer.MAX_VALUE before the addition can overflow; for
        // example, size MAX_VALUE - 1 plus 2 elements throws.
        if (Integer.MAX_VALUE - size < addLength) {
            throw new OutOfMemoryError();
        }
        int newSize = size + addLength;
        if (newSize > this.elements.length) {
            // Grows to exactly the needed size, with no spare room.
            this.elements = Arrays.copyOf(this.elements, newSize);
        }
        System.arraycopy(list.elements, 0, this.elements, this.count, list.count);
        this.count = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // Lists of other types are compared by ListBase.
            return super.equals(o);
        }
        IntArrayList list = (IntArrayList) o;
        if (this.count != list.count) {
            return false;
        }
        int[] arr = list.elements;
        // Only the first count slots are compared, so spare capacity never affects the result.
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != arr[i]) {
                return false;
            }
        }
        return true;
    }

    public IntList withCapacity(int capacity) {
        if (capacity >= this.count) {
            // Arrays.copyOf makes a new array of the requested length, so the copy shares no
            // storage with this list; a capacity below count throws IllegalArgumentException.
            return new IntArrayList(Arrays.copyOf(this.elements, capacity), this.count);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public CopyableList slice(int capacity) {
        return withCapacity(capacity);
    }

    public int getInt(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public int indexOf(Object element) {
        // Any non-Integer argument, including null or a Long, gives -1.
        if (element instanceof Integer) {
            int value = (Integer) element;
            int n = this.count;
            for (int i = 0; i < n; i++) {
                if (this.elements[i] == value) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.count; i++) {
            // Integer.hashCode is the int value, so this matches List.hashCode for the boxed
            // values; for example, [1,2] gives 31+1=32, then 32×31+2=994.
            result = (result * 31) + this.elements[i];
        }
        return result;
    }

    public void appendInt(int value) {
        checkMutable();
        int size = this.count;
        int[] array = this.elements;
        if (size == array.length) {
            // Grows only when the array is full.
            int newCapacity = StringBuilderFactory.growCapacity(size, 3, 2, 1);
            int[] newArray = new int[newCapacity];
            System.arraycopy(array, 0, newArray, 0, size);
            this.elements = newArray;
        }
        int[] target = this.elements;
        int position = this.count;
        this.count = position + 1;
        target[position] = value;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        checkIndex(index);
        int[] array = this.elements;
        int value = array[index];
        int size = this.count;
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        this.count--;
        this.modCount++;
        return value;
    }

    @Override
    public boolean remove(Object o) {
        checkMutable();
        for (int i = 0; i < this.count; i++) {
            // The stored int is boxed for the comparison, so only an Integer with that value
            // matches, a null argument throws NullPointerException, and only the first match is
            // removed.
            if (o.equals(this.elements[i])) {
                int next = i + 1;
                int[] array = this.elements;
                System.arraycopy(array, next, array, i, (this.count - i) - 1);
                this.count--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        checkMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(NativeBridge.getString(21540));
        }
        int[] array = this.elements;
        // Slides the elements from toIndex down to fromIndex. For example, with count 5 and the
        // range 1 to 3, two elements are copied and count becomes 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        int value = (Integer) element;
        checkMutable();
        checkIndex(index);
        int[] array = this.elements;
        int previousValue = array[index];
        array[index] = value;
        // Returns the replaced value; modCount is left alone because the size does not change.
        return previousValue;
    }

    @Override
    public int size() {
        return this.count;
    }
}
