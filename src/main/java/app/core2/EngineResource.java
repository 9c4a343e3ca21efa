package app.core2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/** Wraps a loaded resource and counts its users; tells its listener when the last one lets go. */
public class EngineResource<Z> implements SizedResource<Z> {
    private final Resource<Z> resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    private ResourceListener listener;
    private Key key;
    /**
     * Number of current users. It is changed only under this object's lock and never goes below
     * zero.
     */
    private int acquired;
    private boolean isRecycled;

    /** Told when a resource has no users left. */
    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }

    /**
     * Only an isRecyclable resource is recycled when this wrapper is recycled; otherwise the
     * wrapped resource is left alone.
     */
    public EngineResource(Resource<Z> resource, boolean isMemoryCacheable, boolean isRecyclable) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
    }

    /**
     * The key and listener are read together in release, so they are set under the same lock.
     */
    public synchronized void setResourceListener(Key key, ResourceListener listener) {
        this.key = key;
        this.listener = listener;
    }

    public Resource<Z> getResource() {
        return resource;
    }

    public boolean isCacheable() {
        return isMemoryCacheable;
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        // Recycling is allowed only with no users and only once. Either violation throws instead
        // of being ignored.
        if (acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (isRecycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        isRecycled = true;
        // A non-recyclable resource is still marked recycled here, so later acquire calls fail.
        if (isRecyclable) {
            resource.recycle();
        }
    }

    public synchronized void acquire() {
        if (isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        acquired++;
    }

    public void release() {
        boolean released;
        ResourceListener target;
        Key releasedKey;
        synchronized (this) {
            // Releasing more times than acquiring throws, so every release must match an earlier
            // acquire.
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            // The listener hears only the transition from one user to zero, not every release.
            released = --acquired == 0;
            target = listener;
            releasedKey = key;
        }
        // The listener runs after the lock is let go, so its callback can take other locks without
        // holding this one.
        if (released && target != null) {
            target.onResourceReleased(releasedKey, this);
        }
    }

    @Override
    public synchronized String toString() {
        return "EngineResource{isMemoryCacheable=" + isMemoryCacheable + ", key=" + key + ", acquired="
                + acquired + ", isRecycled=" + isRecycled + ", resource=" + resource + '}';
    }
}
