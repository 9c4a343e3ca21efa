/*
 * Reads elements by index straight from an ArrayHolder's values array for the IndexedIterator
 * base, which also receives the holder.
 */
package app.core2;

public final class ArrayWrapper extends IndexedIterator
{
    private final ArrayHolder source;
    
    public ArrayWrapper(final ArrayHolder source) {
        super(source, null);
        this.source = source;
    }
    
    @Override
    public final Object valueAt(final int n) {
        return this.source.values[n];
    }
}
