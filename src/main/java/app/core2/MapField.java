package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field: a linked hash map that can be frozen, and merged into while it is mutable. */
public final class MapField<K, V> extends LinkedHashMap<K, V> {
    private static final MapField<?, ?> EMPTY = new MapField<>();

    static {
        // Frozen before any caller can reach it, so the shared empty instance can never gain
        // entries.
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    public MapField() {
    }

    private MapField(Map<K, V> source) {
        super(source);
    }

    public static <K, V> MapField<K, V> emptyMapField() {
        // The unchecked cast holds because the shared instance is empty and frozen.
        return (MapField<K, V>) EMPTY;
    }

    public void makeImmutable() {
        // One-way: nothing sets mutable back to true.
        mutable = false;
    }

    public boolean isMutable() {
        return mutable;
    }

    public MapField<K, V> mutableCopy() {
        // Always a new, mutable map, even when this one is frozen.
        return isEmpty() ? new MapField<K, V>() : new MapField<K, V>(this);
    }

    public void mergeFrom(MapField<K, V> other) {
        // Checked first, so a frozen map throws even when other is empty.
        ensureMutable();
        if (!other.isEmpty()) {
            // Keys already present take other's values but keep their original position.
            putAll(other);
        }
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        ensureMutable();
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
