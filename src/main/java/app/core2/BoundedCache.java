package app.core2;

import androidx.collection.LruCache;

/** A cache that keeps at most maxSize entries, dropping the least recently used. */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        // maxSize must be positive, because LruCache rejects zero or less.
        super(maxSize);
    }
}
