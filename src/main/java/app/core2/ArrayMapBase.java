package app.core2;

import androidx.collection.SimpleArrayMap;

/** A compact array-backed map (androidx's SimpleArrayMap). */
public class ArrayMapBase<K, V> extends SimpleArrayMap<K, V> {
    /**
     * Empty map; the backing arrays grow on the first put.
     */
    public ArrayMapBase() {
        super();
    }

    public ArrayMapBase(int capacity) {
        super(capacity);
    }

    /**
     * Starts with every mapping of source.
     */
    public ArrayMapBase(ArrayMapBase<K, V> source) {
        super(source);
    }

    /** Copies every mapping of source into this map. */
    public void putAll(ArrayMapBase<? extends K, ? extends V> source) {
        super.putAll(source);
    }

    /** Copies every mapping of source into this map. */
    public void putAllFrom(ArrayMapBase<? extends K, ? extends V> source) {
        super.putAll(source);
    }

    /** The index of the first mapping with this value, or -1. */
    public int indexOfValue(Object value) {
        for (int i = 0, n = size(); i < n; i++) {
            Object v = valueAt(i);
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }
}
