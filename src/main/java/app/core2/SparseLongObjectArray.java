package app.core2;

import app.core.NativeBridge;

/**
 * Maps long keys to objects, keeping the keys sorted in an array and finding them by binary search.
 * Removed entries are only marked as deleted and compacted later in a single garbage collection step.
 */
public class SparseLongObjectArray<E> implements Cloneable {
    // Marker for removed entries.
    private static final Object DELETED = new Object();
    // number of stored elements
    private int size;
    // whether any of the entries are marked DELETED
    private boolean needsGc = false;
    // keys sorted in ascending order
    private long[] keys;
    // values that correspond to the keys
    private Object[] values;

    /**
     * Returns whether the key is present in the map.
     * @param key     the key whose presence in the map is to be tested
     * @return {@code true} if the key is present in this map, {@code false} otherwise
     */
    public boolean contains(long key) {
        // Compacting first means keys marked deleted no longer count as present.
        if (needsGc) {
            gc();
        }
        // The search returns the index when found and a negative value (~insertion point) when
        // not. A shift by 31 is 0 exactly for non-negative results.
        return ArrayUtils.binarySearchLongs(keys, size, key) >> 31 == 0;
    }

    public SparseLongObjectArray() {
        this(10);
    }

    /**
     * Initialises the internal arrays of the map with a given capacity.
     * @param initialCapacity The minimum desired capacity.
     */
    public SparseLongObjectArray(int initialCapacity) {
        // Zero capacity shares the empty arrays, and the first insert allocates.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_LONGS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            // The capacity used may be larger than requested.
            initialCapacity = ArrayUtils.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Shifts live entries left in order and drops DELETED slots. Example: keys [1,2,3] with values
     * [a,DELETED,c] become [1,3] with size 2. Vacated value slots are nulled so their objects can
     * be collected, and the old keys past size are left in place but unused.
     */
    private void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        needsGc = false;
        size = o;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where the key is greater than all existing keys in the array.
     * @param key   Key to append at
     * @param value Value to append
     */
    public void append(long key, E value) {
        // The fast path applies only to a key above the current last key. Anything else goes
        // through put to keep ascending order.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }
        // Compacting only when full can free room and avoid growing the arrays.
        if (needsGc && size >= keys.length) {
            gc();
        }
        int pos = size;
        if (pos >= keys.length) {
            int n = ArrayUtils.idealLongArraySize(pos + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    /**
     * Removes all values from this array.
     */
    public void clear() {
        // Only values are nulled, to release references. Keys past size are never read.
        int n = size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        needsGc = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SparseLongObjectArray<E> clone() {
        try {
            SparseLongObjectArray<E> clone = (SparseLongObjectArray<E>) super.clone();
            // The arrays are copied, but the stored value objects are shared with the original.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Gets the object mapped from the specified key, or {@code null} if no such mapping has been made.
     */
    public E get(long key) {
        return get(key, null);
    }

    /**
     * Gets the object mapped from the specified key, or the specified object if no such mapping has been made.
     */
    @SuppressWarnings("unchecked")
    public E get(long key, E valueIfKeyNotFound) {
        // No compaction here. A slot marked DELETED is treated as absent. get(key) cannot tell a
        // stored null from a missing key.
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the index of the specified key, or a negative number if the key is not mapped.
     */
    public int indexOfKey(long key) {
        // Compacting first makes the returned index agree with keyAt and valueAt.
        if (needsGc) {
            gc();
        }
        return ArrayUtils.binarySearchLongs(keys, size, key);
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns the key from the {@code index}th key-value mapping that this array stores.
     * <p>The keys corresponding to indices in ascending order are guaranteed to be in ascending order, e.g., {@code keyAt(0)} will return the smallest key and {@code keyAt(size()-1)} will return the largest key.</p>
     */
    public long keyAt(int index) {
        if (needsGc) {
            gc();
        }
        return keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value, replacing the previous mapping from the specified key if there was one.
     */
    public void put(long key, E value) {
        // An existing key, even one marked DELETED, is overwritten in place and becomes live
        // again.
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // Reusing a deleted slot at the insertion point keeps the order, because its key lies
            // between the neighbours' keys and nothing needs to shift.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Compacting when full may make room without growing. It moves entries, so the
            // insertion point has to be searched again.
            if (needsGc && size >= keys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearchLongs(keys, size, key);
            }
            if (size >= keys.length) {
                int n = ArrayUtils.idealLongArraySize(size + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail right by one slot to open position i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        // Only marks the entry, so indices do not shift until the next compaction. Absent or
        // already deleted keys change nothing.
        int i = ArrayUtils.binarySearchLongs(keys, size, key);
        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                needsGc = true;
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        // Does not compact first, so several indices taken beforehand stay valid while removing
        // them one by one.
        if (values[index] != DELETED) {
            values[index] = DELETED;
            needsGc = true;
        }
    }

    /**
     * Returns the number of key-value mappings that this array currently stores.
     */
    public int size() {
        if (needsGc) {
            gc();
        }
        return size;
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns the value from the {@code index}th key-value mapping that this array stores.
     * <p>The values corresponding to indices in ascending order are guaranteed to be associated with keys in ascending order, e.g., {@code valueAt(0)} will return the value associated with the smallest key and {@code valueAt(size()-1)} will return the value associated with the largest key.</p>
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (needsGc) {
            gc();
        }
        return (E) values[index];
    }

    /**
     * Returns a string representation of the map.
     * @return a string representation of the map
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return NativeBridge.decode(23860);
        }
        // size() above has compacted, so the field and the indices used in the loop count live
        // entries only. The 28 characters per entry is only a capacity guess.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(NativeBridge.decode(23861));
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // The map holding itself is written as a fixed text instead of recursing into its own
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append(NativeBridge.decode(23862));
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
