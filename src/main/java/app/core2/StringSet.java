package app.core2;

import java.util.LinkedHashSet;
import java.util.Set;

/** A set of strings, iterated by {@link StringSetIterator}. */
public class StringSet {
    private final Set<String> items = new LinkedHashSet<>();

    /**
     * Returns the backing set itself; it keeps insertion order and holds no duplicates.
     */
    public static Set<String> itemsOf(StringSet set) {
        return set.items;
    }

    public void add(String item) {
        items.add(item);
    }
}
