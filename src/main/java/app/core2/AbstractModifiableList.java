package app.core2;

/** Base of the array-backed lists that can be frozen and that hand out views of part of their array. */
public abstract class AbstractModifiableList<E> extends MutableListBase<E> implements ModifiableList<E> {
    /** The backing array of an array-backed list, or null. */
    public Object[] internalArray() {
        // Null means not array-backed; the start and end indexes then cover the whole list, 0 to
        // size().
        return null;
    }

    public int getStartIndex() {
        return 0;
    }

    public int getEndIndex() {
        return size();
    }
}
