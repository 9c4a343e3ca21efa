package app.core2;

/** An immutable list that reads its elements from the first size slots of an array. */
public class RegularImmutableList<E> extends ImmutableList3<E> {
    public static final ImmutableList3<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

    private final transient Object[] array;
    private final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        Preconditions.checkElementIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return size;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(array, 0, dst, offset, size);
        return offset + size;
    }
}
