/*
 * Read-only list view that takes length elements from every second array slot, starting at offset.
 */
package app.core2;

public final class StridedList extends IndexedList<Object> {
    private final transient Object[] values;
    private final transient int offset;
    private final transient int length;

    public StridedList(Object[] values, int offset, int length) {
        this.values = values;
        this.offset = offset;
        this.length = length;
    }

    // Elements sit in every second slot, starting at offset
    @Override
    public final Object get(int i) {
        // Example with offset 1: index 0 reads slot 1 and index 2 reads slot 5; the index is
        // checked against length before the array is read.
        IndexChecks.checkElementIndex(i, length);
        return values[(i * 2) + offset];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
