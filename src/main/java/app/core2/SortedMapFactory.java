package app.core2;

import java.util.TreeMap;

/** Each create() returns a new empty sorted map. */
public class SortedMapFactory implements Factory {
    public SortedMapFactory(Context2 context) {
    }

    @Override
    public Object create() {
        // Each call makes a new, independent TreeMap, sorted by the keys' natural order.
        return new TreeMap<>();
    }
}
