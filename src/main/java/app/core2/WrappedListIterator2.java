package app.core2;

/** A list iterator over one key's values of a {@link WrappedList2}. */
public class WrappedListIterator2 extends WrappedListIterator {
    /**
     * Starts before the first value.
     */
    public WrappedListIterator2(WrappedList2 list) {
        super(list, 0);
    }

    public WrappedListIterator2(WrappedList2 list, int index) {
        super(list, index);
    }
}
