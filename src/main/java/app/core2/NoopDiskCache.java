package app.core2;

import com.bumptech.glide.load.Key;

import java.io.File;

/** A disk cache that keeps nothing, used when no real one could be made. */
public class NoopDiskCache implements DiskCache {
    /**
     * The writer is never called, so nothing is ever written.
     */
    @Override
    public void put(Key key, CacheWriter writer) {
    }

    /**
     * Always null, so every lookup is a miss.
     */
    @Override
    public File get(Key key) {
        return null;
    }
}
