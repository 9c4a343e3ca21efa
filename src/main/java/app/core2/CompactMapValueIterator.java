package app.core2;

/** Iterates the values of a {@link CompactMap} in slot order. */
public class CompactMapValueIterator extends IndexedIterator<Object> {
    private final CompactMap map;

    public CompactMapValueIterator(CompactMap map) {
        super(map, null);
        this.map = map;
    }

    @Override
    public Object valueAt(int index) {
        // Reads the map's current valueArray on each call, so it follows resizes.
        return map.valueArray[index];
    }
}
