/*
 * Sorted map that keeps up to maxSize entries in a list ordered by key and spills the rest into a
 * TreeMap, so lookups in the list use binary search. Every key in the list is smaller than every
 * key in the overflow. putEntry moves the list's last entry to the overflow when a new key lands
 * inside a full list, and removeArrayEntry refills the list with the overflow's smallest entry.
 * Both stores start as shared empty collections and are replaced on the first write that needs
 * them. makeImmutable sets the flag that makes mutators calling checkMutable throw.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap {
    private final int maxSize;
    /**
     * Sorted by key, with at most maxSize entries. It is Collections.emptyList until the first
     * insert replaces it with an ArrayList.
     */
    private List<ComparableMapEntry> arrayEntries;
    /**
     * Holds keys greater than every list key, and is non-empty only while the list is full. It is
     * an empty immutable map until sortedOverflow swaps in a TreeMap.
     */
    private Map<K, V> overflow;
    /**
     * Descending view of the overflow TreeMap, created together with it.
     */
    private Map<K, V> descendingOverflow;
    private boolean immutable;
    /**
     * Created lazily by entrySet; volatile so a view stored by one thread is visible to others.
     */
    private volatile EntrySetView entrySetCache;

    // Returns the index of the key in the array entries, or -(insertion point + 1) when it is absent.
    private final int indexOfKey(Comparable key) {
        int lowerBound = 0;
        int upperBound = this.arrayEntries.size()-1;
        // Checking the last key first lets a key that is larger than, or equal to, the last key
        // finish after one comparison. Example: for keys [2,5,9], key 12 returns -(2+2) = -4,
        // meaning insertion point 3.
        if (upperBound>= 0) {
            int comp = key.compareTo(((Map.Entry)this.arrayEntries.get(upperBound)).getKey());
            if (comp > 0) {
                return -(upperBound + 2);
            }
            if(comp == 0)
            {
                return upperBound;
            }
        }
        while(lowerBound <= upperBound) {
            // Example: for keys [2,5,9] and key 4, index 1 (key 5) sends the search left and index
            // 0 (key 2) sends it right. The loop ends with lowerBound 1 and returns -2.
            int midIndex = (lowerBound + upperBound) / 2;
            Comparable midKey = (Comparable)((Map.Entry)this.arrayEntries.get(midIndex)).getKey();
            int comp = key.compareTo(midKey);
            if (comp < 0) {
                upperBound = midIndex - 1;
            } else if (comp > 0) {
                lowerBound = midIndex + 1;
            } else {
                return midIndex;
            }
        }
        return -(lowerBound + 1);
    }

    /**
     * These static accessors expose private state and operations to code that holds a map
     * reference.
     */
    public static Object removeEntryAt(SmallSortedMap map, int index) {
        return map.removeArrayEntry(index);
    }

    public static void checkMutableOf(SmallSortedMap map) {
        map.checkMutable();
    }

    public static List arrayEntriesOf(SmallSortedMap map) {
        return map.arrayEntries;
    }

    public static Map overflowOf(SmallSortedMap map) {
        return map.overflow;
    }

    public static <FieldDescriptorType extends Descriptor<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> create(int maxSize) {
        return new SmallSortedMapBuilder<FieldDescriptorType>(maxSize);
    }

    public SmallSortedMap(int maxSize, SmallSortedMapBuilder marker) {
        this.maxSize = maxSize;
        this.arrayEntries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    /**
     * The slot freed in the list is refilled with the smallest overflow entry, appended at the
     * end, so the list keeps the lowest keys. Example: maxSize 2, list [1,3], overflow {7,8};
     * removing index 0 leaves [3], then 7 moves up, giving [3,7] and overflow {8}.
     */
    private final V removeArrayEntry(int index) {
        this.checkMutable();
        Object value = this.arrayEntries.remove(index).getValue();
        if(!this.overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = this.sortedOverflow().entrySet().iterator();
            this.arrayEntries.add(new ComparableMapEntry(this, iterator.next()));
            iterator.remove();
        }

        return (V) value;
    }

    private final void checkMutable() {
        if(this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    private final SortedMap<K, V> sortedOverflow() {
        this.checkMutable();
        // An empty shared map is replaced by a TreeMap and its descending view. An overflow that
        // is already a TreeMap is returned as is, even when empty.
        if(this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap();
            this.descendingOverflow = ((TreeMap)this.overflow).descendingMap();
        }

        return (SortedMap)this.overflow;
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    @Override
    public void clear() {
        this.checkMutable();
        if(!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }

        if(!this.overflow.isEmpty()) {
            this.overflow.clear();
        }

    }

    @Override
    public boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable)key;
        // A key that is not Comparable throws ClassCastException. The overflow is searched only
        // when the list misses.
        return this.indexOfKey(comparableKey) >= 0 || this.overflow.containsKey(comparableKey);
    }

    public final V putEntry(K key, V value) {
        this.checkMutable();
        int index = this.indexOfKey(key);
        // A key found in the list has its value replaced in place, and the old value is returned.
        // A key held in the overflow reaches TreeMap.put below, which also returns the old value.
        if(index >= 0) {
            return (V) ((ComparableMapEntry)this.arrayEntries.get(index)).setValue(value);
        } else {
            this.checkMutable();
            // On the first insert the list is allocated with capacity maxSize.
            if(this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
                this.arrayEntries = new ArrayList(this.maxSize);
            }

            int insertionPoint = -(index + 1);
            // A key past the end of a full list goes straight to the overflow. Example: maxSize 2
            // and list [1,3]; key 5 has insertion point 2, so it is stored in the overflow.
            if(insertionPoint >= this.maxSize) {
                return this.sortedOverflow().put(key, value);
            } else {
                int size = this.arrayEntries.size();
                int limit = this.maxSize;
                // A full list gives its largest entry to the overflow before the insert, so its
                // size stays at maxSize. Example: maxSize 2 and list [1,5]; key 3 moves 5 to the
                // overflow and leaves [1,3].
                if(size == limit) {
                    Map.Entry lastEntry = (Map.Entry)this.arrayEntries.remove(limit - 1);
                    ((SortedMap)this.sortedOverflow()).put(lastEntry.getKey(), lastEntry.getValue());
                }

                this.arrayEntries.add(insertionPoint, new ComparableMapEntry(this, key, value));
                return null;
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if(this.entrySetCache == null)
        {
            this.entrySetCache = new EntrySetView(this, null);
        }

        return entrySetCache;
    }

    @Override
    public boolean equals(Object o) {
        // Two SmallSortedMaps with equal list sizes are compared entry by entry by position, which
        // works because both lists are sorted, and then by overflow. Differing list sizes fall
        // back to entry-set equality. Any other kind of map goes to AbstractMap.equals.
        if(this == o) {
            return true;
        }
        else if(!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        } else {
            SmallSortedMap other = (SmallSortedMap)o;
            int size = this.size();
            if(size != other.size()) {
                return false;
            } else {
                int arraySize = this.arraySize();
                if(arraySize != other.arraySize()) {
                    return this.entrySet().equals(other.entrySet());
                } else {
                    for(int i = 0; i < arraySize; ++i) {
                        if(!this.getArrayEntry(i).equals(other.getArrayEntry(i))) {
                            return false;
                        }
                    }

                    // The overflows are compared only when some entries lie beyond the list.
                    if(arraySize != size) {
                        return this.overflow.equals(other.overflow);
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public V get(Object key) {
        Comparable comparableKey = (Comparable)key;
        int index = this.indexOfKey(comparableKey);
        // A miss in the list falls through to the overflow. Before any overflow exists, that is an
        // empty map returning null.
        return index >= 0?(V)((ComparableMapEntry)this.arrayEntries.get(index)).getValue():this.overflow.get(comparableKey);
    }

    @Override
    public int hashCode() {
        // Adds each list entry's hash to the overflow map's hash, which for a TreeMap is the sum
        // of its entries' hashes.
        int hash = 0;
        int arraySize = this.arraySize();

        for(int i = 0; i < arraySize; ++i) {
            hash += ((ComparableMapEntry)this.arrayEntries.get(i)).hashCode();
        }

        if(this.overflow.size() > 0) {
            hash += this.overflow.hashCode();
        }

        return hash;
    }

    public final Map.Entry<K, V> getArrayEntry(int index) {
        return (Map.Entry)this.arrayEntries.get(index);
    }

    /**
     * Calling it a second time does nothing. A non-empty overflow and its descending view are
     * wrapped as unmodifiable, and empty ones are replaced by the shared empty map.
     */
    public void makeImmutable() {
        if(!this.immutable) {
            this.overflow = (Map)(this.overflow.isEmpty()?Collections.emptyMap():Collections.unmodifiableMap(this.overflow));
            this.descendingOverflow = (Map)(this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow));
            this.immutable = true;
        }

    }

    public final int arraySize() {
        return this.arrayEntries.size();
    }

    public final Iterable<Map.Entry<K, V>> overflowEntries() {
        // An empty overflow returns a shared empty iterable, so no entry set is created for it.
        return (Iterable)(this.overflow.isEmpty() ? EmptyCollections.emptyIterable() : this.overflow.entrySet());
    }

    @Override
    public Object put(Object key, Object value) {
        // The cast to Comparable makes a non-Comparable key throw ClassCastException before
        // anything changes.
        return this.putEntry((K) (Comparable) key, (V) value);
    }

    @Override
    public V remove(Object key) {
        // Removing from the list pulls the smallest overflow entry up into it. Removing from the
        // overflow leaves the list full, and an empty overflow is not searched.
        this.checkMutable();
        Comparable comparableKey = (Comparable)key;
        int index = this.indexOfKey(comparableKey);
        if (index >= 0) {
            return (V)this.removeArrayEntry(index);
        } else  {
            return (V)(this.overflow.isEmpty() ? null : this.overflow.remove(comparableKey));
        }
    }

    @Override
    public int size() {
        return this.arrayEntries.size() + this.overflow.size();
    }
}
