package app.core2;

import java.util.Map;

/** A map-based multimap with size bookkeeping helpers for its list views. */
public abstract class MapBackedMultimap<K, V> extends MapBasedMultimap<K, V> {
    public MapBackedMultimap(Map map) {
        super(map);
    }

    /**
     * Static forwards to MapBasedMultimap, callable with any multimap of this type; they adjust
     * size bookkeeping only.
     */
    public static void incrementTotalSize(MapBackedMultimap multimap) {
        MapBasedMultimap.incrementSize(multimap);
    }

    public static void decrementTotalSize(MapBackedMultimap multimap) {
        MapBasedMultimap.decrementSize(multimap);
    }

    public static void addToTotalSize(MapBackedMultimap multimap, int count) {
        MapBasedMultimap.addToSize(multimap, count);
    }
}
