/*
 * Growable list of primitive ints backed by an array and a count. It is used both through the
 * boxed List API and through getInt and addInt. Elements live in data[0..size), and slots past
 * size are spare capacity. Mutators call the parent's ensureIsMutable first. addAll and equals
 * take a fast path when the other side is also an IntArrayList2.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList2 extends AbstractMutableList implements FastList, RandomAccess {
    private int[] data;
    private int size;

    private IntArrayList2(int[] data, int size) {
        this.data = data;
        this.size = size;
    }

    public IntArrayList2() {
        // Starts with room for ten elements before the first growth.
        this.data = new int[10];
        this.size = 0;
    }

    static {
        new IntArrayList2().makeImmutable();
    }

    public final Object get(int index) {
        this.checkIndex(index);
        // The int is boxed to Integer for the List API; getInt returns it without boxing.
        return this.data[index];
    }

    public final int getInt(int index)
    {
        this.checkIndex(index);
        return this.data[index];
    }

    private final void checkIndex(int index) {
        // Bounds are checked against size, not the array length, so spare slots cannot be read or
        // written.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.indexMessage(index));
        }

    }

    private final String indexMessage(int index) {
        return StringBuilderFactory.format(35, NativeBridge.___78(16178), index, NativeBridge.___78(16179), this.size);
    }

    private final void insertAt(int index, int element) {
        this.ensureIsMutable();
        // index may equal size, which appends.
        if (index >= 0 && index <= this.size) {
            // When there is room, the tail from index shifts right one slot in place; for example,
            // size 3 and index 1 moves elements 1..2 to 2..3.
            if (this.size < this.data.length) {
                System.arraycopy(this.data, index, this.data, index + 1, this.size - index);
            } else {
                // When the array is full, a larger one is sized by growCapacity from the current
                // size, and the two halves are copied around the gap at index.
                int[] newData = new int[StringBuilderFactory.growCapacity(this.size, 3, 2, 1)];
                System.arraycopy(this.data, 0, newData, 0, index);
                System.arraycopy(this.data, index, newData, index + 1, this.size - index);
                this.data = newData;
            }

            this.data[index] = element;
            ++this.size;
            ++this.modCount;
        } else {
            throw new IndexOutOfBoundsException(this.indexMessage(index));
        }
    }

    public final void add(int index, Object element) {
        // The cast unboxes, so a non-Integer throws ClassCastException and null throws
        // NullPointerException.
        this.insertAt(index, (Integer) element);
    }

    public final Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        int old = this.data[index];
        // Removing the last element needs no shift; the old value left past size is simply outside
        // the list.
        if (index < this.size - 1) {
            System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
        }

        --this.size;
        ++this.modCount;
        return old;
    }

    public final boolean remove(Object element) {
        this.ensureIsMutable();
        for (int index = 0; index < this.size; ++index) {
            // Compares the argument with each stored int boxed, so only an equal Integer matches;
            // only the first match is removed.
            if (element.equals(this.data[index])) {
                System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
                --this.size;
                ++this.modCount;
                return true;
            }
        }

        return false;
    }

    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(NativeBridge.___78(16180));
        }
        // Shifts the elements from toIndex down to fromIndex and shrinks size by the gap; for
        // example, size 6 with range 1..3 moves indices 3..5 to 1..3 and leaves size 4.
        System.arraycopy(this.data, toIndex, this.data, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;

    }

    public final Object set(int index, Object element) {
        // The element is unboxed before the mutability and index checks, so a wrong type fails
        // first.
        int newElement = (Integer) element;
        this.ensureIsMutable();
        this.checkIndex(index);
        int old = this.data[index];
        this.data[index] = newElement;
        return old;
    }

    public final int size() {
        return this.size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntArrayList2)) {
            // Other lists are compared through the parent's element-by-element equals.
            return super.equals(other);
        } else if (this.size != ((IntArrayList2) other).size) {
            return false;
        } else {
            int[] otherData = ((IntArrayList2) other).data;
            int i = 0;

            // Only the first size entries are compared, so spare capacity does not affect
            // equality.
            for (int limit = this.size; i < limit; ++i) {
                if (this.data[i] != otherData[i]) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 1;
        int index = 0;

        for (int limit = this.size; index < limit; ++index) {
            // Uses the same multiplier-31 scheme as List.hashCode with an Integer's hash being its
            // value, so it agrees with other lists of the same ints; for example, [1, 2] gives
            // 31*32+2 = 994.
            result = 31 * result + this.data[index];
        }

        return result;
    }

    public final void addInt(int element) {
        this.insertAt(this.size, element);
    }

    @Override
    public final FastList copyWithCapacity(int capacity) {
        // The capacity must hold the current elements; the new list gets a copied array and the
        // same size.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            return new IntArrayList2(Arrays.copyOf(this.data, capacity), this.size);
        }
    }

    public boolean addAll(Collection elements) {
        this.ensureIsMutable();
        // Null is rejected before either path.
        Internal.checkNotNull(elements);
        if (!(elements instanceof IntArrayList2)) {
            return super.addAll(elements);
        } else {
            IntArrayList2 collection = (IntArrayList2) elements;
            int otherSize = collection.size;
            if (otherSize == 0) {
                return false;
            } else {
                int myNewSize = this.size;
                // A total above Integer.MAX_VALUE is refused before anything changes; for example,
                // size MAX_VALUE-1 plus 2 more throws.
                if (Integer.MAX_VALUE - myNewSize < otherSize) {
                    throw new OutOfMemoryError();
                } else {
                    myNewSize += otherSize;
                    // Grows to exactly the needed length, with no extra headroom.
                    if (myNewSize > this.data.length) {
                        this.data = Arrays.copyOf(this.data, myNewSize);
                    }

                    // Copies the other list's first collection.size ints after the current end.
                    System.arraycopy(collection.data, 0, this.data, this.size, collection.size);
                    this.size = myNewSize;
                    ++this.modCount;
                    return true;
                }
            }
        }
    }
}
