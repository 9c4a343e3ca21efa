/*
 * Caches values by model, width and height in an LRU map, using pooled key objects so a lookup
 * need not allocate one. A get borrows a key, looks up the value and returns the key to the pool.
 * A put hands its key to the map, which returns it to the pool when the entry is evicted.
 */
package app.core2;

import java.util.Queue;

public class SizedLruCache<A, B> {
  private final LruMap<CacheKey<A>, B> cache;

  public SizedLruCache(long size) {
    cache = new LruMap<CacheKey<A>, B>(size) {
      @Override public void onEvicted(CacheKey<A> key, B value) {
        key.offer();
      }
    };
  }

  public B get(A model, int width, int height) {
    CacheKey<A> key = CacheKey.obtain(model, width, height);
    B result = cache.get(key);
    // The lookup key goes back to the pool right away, since the map does not keep it.
    key.offer();
    return result;
  }

  public void put(A model, int width, int height, B object) {
    CacheKey<A> key = CacheKey.obtain(model, width, height);
    cache.put(key, object);
  }

  static final class CacheKey<A> {
    private static final Queue<CacheKey<?>> POOL = BitmapUtil.createPool(0);
    private int height;
    private int width;
    private A key;

    @SuppressWarnings("unchecked")
    public static <A> CacheKey<A> obtain(A key, int width, int height) {
      CacheKey<A> result;
      synchronized (POOL) {
        result = (CacheKey<A>) POOL.poll();
      }
      if (result == null) {
        result = new CacheKey<A>();
      }
      result.key = key;
      result.width = width;
      result.height = height;
      return result;
    }

    private CacheKey() { }

    public void offer() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CacheKey) {
        CacheKey<A> other = (CacheKey<A>) o;
        // Equal only when the model, width and height all match.
        return width == other.width && height == other.height && key.equals(other.key);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Height 2 and width 3 give 31*2+3 = 65, then 65*31 plus the model's hash.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + key.hashCode();
      return result;
    }
  }
}
