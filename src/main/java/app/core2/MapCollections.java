package app.core2;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The key set, values and entry set views of an index-based map. The map answers the abstract
 * methods; getArrayEntry(index, 0) is the key at index and getArrayEntry(index, 1) its value.
 */
public abstract class MapCollections<K, V> {
    /**
     * Public and null until set; nothing in this class creates them.
     */
    public EntrySet entrySetView;
    public KeySet keySetView;
    public ValuesCollection valuesView;

    public abstract int getMapSize();

    public abstract Object getArrayEntry(int index, int offset);

    public abstract int findKey(Object key);

    public abstract int findValue(Object value);

    public abstract Map<K, V> getMap();

    public abstract void putEntry(K key, V value);

    public abstract void removeEntryAt(int index);

    public abstract void clearMap();

    public abstract V setEntryValue(int index, V value);

    /** Removes every key of map that is in collection; true if the map changed. */
    public static <K, V> boolean removeAllFrom(Map<K, V> map, Collection<?> collection) {
        // Duplicate or absent keys in the collection are harmless; only the change in size decides
        // the result.
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    /** Walks the map by index; offset 0 yields keys, 1 values. */
    private final class IndexIterator<T> implements Iterator<T> {
        private final int offset;
        /**
         * Read once when the iterator is made; only removal through this iterator keeps it in step
         * with the map.
         */
        private int size = getMapSize();
        private int index;
        private boolean canRemove;

        IndexIterator(int offset) {
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object result = getArrayEntry(index, offset);
            index++;
            // Allows one remove per call to next, as the Iterator contract requires.
            canRemove = true;
            return (T) result;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Steps back to the entry just returned. If removeEntryAt moves later entries down one
            // slot, the next call to next reads the entry that followed.
            index--;
            size--;
            canRemove = false;
            removeEntryAt(index);
        }
    }

    public final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<>(0);
        }

        @Override
        public int size() {
            return getMapSize();
        }

        @Override
        public boolean contains(Object o) {
            return findKey(o) >= 0;
        }

        @Override
        public boolean remove(Object o) {
            // A negative index means the key is absent.
            int index = findKey(o);
            if (index < 0) {
                return false;
            }
            removeEntryAt(index);
            return true;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    /**
     * remove is not overridden, so AbstractCollection removes the first matching value through the
     * iterator, which removes its whole entry.
     */
    public final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<>(1);
        }

        @Override
        public int size() {
            return getMapSize();
        }

        @Override
        public boolean contains(Object o) {
            return findValue(o) >= 0;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    /**
     * contains is not overridden, so it scans the entries and compares them with equals.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new Iterator<Map.Entry<K, V>>() {
                private final IndexIterator<K> keys = new IndexIterator<>(0);

                @Override
                public boolean hasNext() {
                    return keys.hasNext();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Map.Entry<K, V> next() {
                    final K key = keys.next();
                    // The key iterator has already advanced, so the entry just read is one slot
                    // back.
                    final int index = keys.index - 1;
                    // The value is read now; later changes to the map do not show in this entry.
                    return new AbstractMap.SimpleEntry<K, V>(key, (V) getArrayEntry(index, 1)) {
                        @Override
                        public V setValue(V value) {
                            // Updates this entry's copy first, then writes to the map by index and
                            // returns what setEntryValue returns. The index is the right slot only
                            // while no earlier entry has been removed.
                            super.setValue(value);
                            return setEntryValue(index, value);
                        }
                    };
                }

                @Override
                public void remove() {
                    keys.remove();
                }
            };
        }

        @Override
        public int size() {
            return getMapSize();
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            // Always reports a change, even when the key already had this value.
            putEntry(entry.getKey(), entry.getValue());
            return true;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }
}
