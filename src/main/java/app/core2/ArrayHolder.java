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
    private static final Object NOT_FOUND = new Object();

    public Object[] array = new Object[4];
    public Object[] elements = array;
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
        int last = --holder.size;
        holder.array[index] = holder.array[last];
        holder.values[index] = holder.values[last];
        holder.array[last] = null;
        holder.values[last] = null;
        holder.modCount++;
        return value;
    }

    /** No delegate map is used, so this is always null. */
    public Map<Object, Object> getMap() {
        return null;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (key == null ? array[i] == null : key.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The index after index, or -1 at the end. */
    public int nextIndexAfter(int index) {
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
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
            elements = array;
            values = Arrays.copyOf(values, size * 2);
        }
        array[size] = key;
        values[size] = value;
        size++;
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        Object value = removeEntry(this, key);
        return value == NOT_FOUND ? null : value;
    }

    @Override
    public void clear() {
        Arrays.fill(array, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
        modCount++;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                return new IndexedIterator<Map.Entry<Object, Object>>(ArrayHolder.this, null) {
                    @Override
                    public Map.Entry<Object, Object> valueAt(int i) {
                        return new SimpleEntry<>(array[i], values[i]);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Override
    public Set<Object> keySet() {
        return new KeySetView(this);
    }
}
