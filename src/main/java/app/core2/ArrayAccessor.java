/*
 * Reads elements straight from the holder's array by index; an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
package app.core2;

public final class ArrayAccessor extends ArrayAccessBase {

    private final ArrayHolder holder;

    public ArrayAccessor(ArrayHolder holder) {
        super(holder, null);
        this.holder = holder;
    }

    @Override
    public final Object getElement(int i) {
        return this.holder.elements[i];
    }
}
