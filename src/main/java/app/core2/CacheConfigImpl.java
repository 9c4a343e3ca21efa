package app.core2;

import com.bumptech.glide.load.Key;

import java.io.File;

/** Builds the disk cache from one of Glide's disk cache factories (such as InternalCacheFactory). */
public class CacheConfigImpl implements DiskCache.CacheConfig {
    private final com.bumptech.glide.load.engine.cache.DiskCache.Factory factory;

    public CacheConfigImpl(com.bumptech.glide.load.engine.cache.DiskCache.Factory factory) {
        this.factory = factory;
    }

    /** The built cache, or null when none could be made. */
    public DiskCache create() {
        // The factory may build no cache, as when the disk cache cannot be made.
        final com.bumptech.glide.load.engine.cache.DiskCache cache = factory.build();
        if (cache == null) {
            // Callers must cope with running without a disk cache.
            return null;
        }
        return new DiskCache() {
            @Override
            public void put(Key key, CacheWriter writer) {
                // Adapts this app's writer to Glide's writer interface.
                cache.put(key, writer::write);
            }

            @Override
            public File get(Key key) {
                return cache.get(key);
            }
        };
    }
}
