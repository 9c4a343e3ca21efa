package app.core2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A least-recently-used map holding at most maxSize entries; evicted entries are passed to onEvicted. */
public class LruMap<K, V> {
    /**
     * Access order (the true flag), so get moves an entry to the end and iteration starts at the
     * least recently used.
     */
    private final Map<K, V> entries = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;

    public LruMap(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Synchronized even for reads, because an access-order get reorders the map.
     */
    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = entries.put(key, value);
        // Replacing a key with a different value reports the old value as evicted; putting the
        // same instance again reports nothing.
        if (previous != null && previous != value) {
            onEvicted(key, previous);
        }
        // With maxSize 2, a third key evicts whichever of the first two was used least recently. A
        // maxSize of 0 or less evicts even the entry just put.
        trimTo(maxSize);
        return previous;
    }

    /**
     * Does not call onEvicted.
     */
    public synchronized V remove(K key) {
        return entries.remove(key);
    }

    public synchronized void clear() {
        // Unlike remove, clearing reports every entry to onEvicted.
        trimTo(0);
    }

    private void trimTo(long size) {
        Iterator<Map.Entry<K, V>> it = entries.entrySet().iterator();
        while (entries.size() > size && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            it.remove();
            // Runs while this map's lock is held, after the entry is already gone.
            onEvicted(eldest.getKey(), eldest.getValue());
        }
    }

    /** Called for each entry removed to make room. */
    public void onEvicted(K key, V value) {
    }
}
