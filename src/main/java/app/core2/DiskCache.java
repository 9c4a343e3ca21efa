package app.core2;

import java.io.File;

/**
 * Interface for storing and retrieving {@link File}s in an on-disk cache.
 */
public interface DiskCache {

  /**
   * Writes to a cache file.
   */
  interface CacheWriter {
    /**
     * Writes the data into the given file and returns whether that succeeded.
     */
    boolean write(File file);
  }

  interface CacheConfig {

  }

  void put(com.bumptech.glide.load.Key key, CacheWriter writer);

  File get(com.bumptech.glide.load.Key key);
}
