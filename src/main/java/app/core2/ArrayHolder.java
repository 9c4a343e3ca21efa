package app.core2;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A small map kept in parallel arrays: keys in array (also reachable as elements), values in
 * values. Lookups scan the keys; removal moves the last entry into the freed slot.
 */
public class ArrayHolder extends AbstractMap<Object, Object> {
    /**
     * A private sentinel, so a stored null value can be told apart from a missing key.
     */
    private static final Object NOT_FOUND = new Object();
    /** Each change adds this to the modification count, as the iterators over this map expect. */
    private static final int MOD_COUNT_STEP = 32;

    /**
     * Starts with room for four entries and doubles when full.
     */
    public Object[] array = new Object[4];
    /**
     * elements aliases array; put reassigns both whenever the arrays grow.
     */
    public Object[] elements = array;
    /**
     * values[i] belongs to array[i]; both arrays always have the same length.
     */
    public Object[] values = new Object[4];
    private int size;
    private int modCount;

    public static int getModCount(ArrayHolder holder) {
        return holder.modCount;
    }

    /** The sentinel removeEntry returns when the key is absent. */
    public static Object notFound() {
        return NOT_FOUND;
    }

    /** Removes key's entry and returns its value, or notFound(). */
    public static Object removeEntry(ArrayHolder holder, Object key) {
        int index = holder.indexOf(key);
        if (index < 0) {
            return NOT_FOUND;
        }
        Object value = holder.values[index];
        // The last entry moves into the freed slot, so removal needs no shifting but changes slot
        // order.
        int last = --holder.size;
        holder.array[index] = holder.array[last];
        holder.values[index] = holder.values[last];
        // Clears the old last slot, so this map keeps no reference to the moved or removed entry.
        holder.array[last] = null;
        holder.values[last] = null;
        holder.modCount += MOD_COUNT_STEP;
        return value;
    }

    /** No delegate map is used, so this is always null. */
    public Map<Object, Object> getMap() {
        return null;
    }

    /** Called after the arrays were replaced by larger ones, so subclasses can refresh their aliases. */
    protected void onResize() {
    }

    /** The slot of key, or -1. */
    protected int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // A null key matches only a null slot; other keys match by equals.
            if (key == null ? array[i] == null : key.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The index after index, or -1 at the end. */
    public int nextIndexAfter(int index) {
        // With size 3, index 0 is followed by 1, and index 2 by -1.
        return index + 1 < size ? index + 1 : -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        // An existing key only gets a new value, so the modification count stays unchanged.
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // When full, both arrays double together, for example 4 to 8, and then subclasses refresh
        // their aliases.
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
            elements = array;
            values = Arrays.copyOf(values, size * 2);
            onResize();
        }
        array[size] = key;
        values[size] = value;
        size++;
        modCount += MOD_COUNT_STEP;
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object value = removeEntry(this, key);
        // The sentinel becomes null here, as Map.remove returns for an absent key; a stored null
        // value also gives null.
        return value == NOT_FOUND ? null : value;
    }

    @Override
    public void clear() {
        // Only the used slots need clearing, since slots at or beyond size are already null.
        // Capacity is kept.
        Arrays.fill(array, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
        modCount += MOD_COUNT_STEP;
    }

    /** Iterates the entries in slot order; remove() removes the entry from this map. */
    public Iterator<Map.Entry<Object, Object>> entryIterator() {
        return new IndexedIterator<Map.Entry<Object, Object>>(this, null) {
            @Override
            public Map.Entry<Object, Object> valueAt(int i) {
                // Each entry is a snapshot; setValue on it does not change this map.
                return new SimpleEntry<>(array[i], values[i]);
            }
        };
    }

    /** Removes the entry in slot index (mask is unused here). */
    public void removeEntry(int index, int mask) {
        // Out-of-range slots are ignored.
        if (index >= 0 && index < size) {
            removeEntry(this, array[index]);
        }
    }

    /** True while the arrays are not allocated yet; they are allocated on construction. */
    public boolean needsAllocArrays() {
        return false;
    }

    /** Releases unused capacity; the arrays are kept as they are. */
    public void compact() {
    }

    public static void incrementModCount(ArrayHolder holder) {
        holder.modCount += MOD_COUNT_STEP;
    }

    /**
     * The slot below limit whose key and value equal key and value, or -1. Only keys and values
     * are read; the other arguments are accepted for the hashing callers.
     */
    public static int findEntry(Object key, Object value, int limit, Object metadata, Object[] keys, int[] links, Object[] values) {
        // Scans at most limit slots and never past the end of keys.
        for (int i = 0; i < limit && i < keys.length; i++) {
            if ((key == null ? keys[i] == null : key.equals(keys[i])) && (value == null ? values[i] == null : value.equals(values[i]))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                // Reads the current size, so the view follows later changes to the map.
                return size;
            }
        };
    }

    @Override
    public Set<Object> keySet() {
        return new KeySetView(this);
    }
}
