package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field: a linked hash map that can be frozen, and merged into while it is mutable. */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private static final MapFieldLite<?, ?> EMPTY = new MapFieldLite<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    public MapFieldLite() {
    }

    private MapFieldLite(Map<K, V> source) {
        super(source);
    }

    public static <K, V> MapFieldLite<K, V> emptyMapField() {
        return (MapFieldLite<K, V>) EMPTY;
    }

    public void makeImmutable() {
        mutable = false;
    }

    public boolean isMutable() {
        return mutable;
    }

    public MapFieldLite<K, V> mutableCopy() {
        return isEmpty() ? new MapFieldLite<K, V>() : new MapFieldLite<K, V>(this);
    }

    public void mergeFrom(MapFieldLite<K, V> other) {
        ensureMutable();
        if (!other.isEmpty()) {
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
