package app.core2;

import java.util.Map;

/** A map-based multimap whose total size its key-set views can reduce. */
public abstract class Multimap<K, V> extends MapBasedMultimap<K, V> {
    public Multimap(Map map) {
        super(map);
    }

    /**
     * Lets key-set views lower the total size by count after they remove values.
     */
    public static void reduceTotalSize(Multimap multimap, int count) {
        MapBasedMultimap.decrementSizeBy(multimap, count);
    }
}
