package app.core2;

/** Iterates an {@link ArrayHolder} by index, asking the subclass for the element at each index. */
public abstract class ArrayAccessBase extends IndexedIterator<Object> {
    /**
     * The iterator argument is handed on to the base class unchanged.
     */
    public ArrayAccessBase(ArrayHolder holder, ArrayElementIterator unused) {
        super(holder, unused);
    }

    public abstract Object getElement(int index);

    /**
     * Each index's value comes from the subclass's getElement.
     */
    @Override
    public Object valueAt(int index) {
        return getElement(index);
    }
}
