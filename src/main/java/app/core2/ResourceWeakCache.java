package app.core2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Weakly holds the resources in use, by key. A cacheable resource that was collected without being
 * released goes back to its listener (when retention is allowed, the underlying resource is kept).
 */
public final class ResourceWeakCache {
    /**
     * Guarded by this; each key maps to its newest reference.
     */
    final Map<Key, ResourceReference> references = new HashMap<>();
    private final ReferenceQueue<EngineResource<?>> queue = new ReferenceQueue<>();
    private final boolean isActiveResourceRetentionAllowed;
    private EngineResource.ResourceListener listener;

    public ResourceWeakCache(boolean isActiveResourceRetentionAllowed) {
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
    }

    public void setResourceListener(EngineResource.ResourceListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
    }

    public synchronized void put(Key key, EngineResource<?> resource) {
        // Drains references of collected resources before adding.
        cleanupCollected();
        ResourceReference previous = references.put(key,
                new ResourceReference(key, resource, queue, isActiveResourceRetentionAllowed));
        // Clearing the replaced reference and dropping its kept resource make a later cleanup of
        // it a no-op.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /** Drops a reference whose resource was collected, handing a kept resource back to the listener. */
    public void cleanupReference(ResourceReference ref) {
        synchronized (this) {
            // Removes the entry only if it is still this reference, so a newer put for the key
            // stays.
            if (references.get(ref.key) == ref) {
                references.remove(ref.key);
            }
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }
        }
        // Outside the lock, so the listener runs without holding this cache.
        EngineResource<?> newResource = new EngineResource<>(ref.resource, true, false);
        newResource.setResourceListener(ref.key, listener);
        listener.onResourceReleased(ref.key, newResource);
    }

    private void cleanupCollected() {
        ResourceReference ref;
        while ((ref = (ResourceReference) queue.poll()) != null) {
            cleanupReference(ref);
        }
    }

    /** A weak reference to a resource in use, keeping the underlying resource when allowed. */
    static final class ResourceReference extends WeakReference<EngineResource<?>> {
        final Key key;
        final boolean isCacheable;
        Resource<?> resource;

        @SuppressWarnings({"unchecked", "rawtypes"})
        ResourceReference(Key key, EngineResource<?> referent, ReferenceQueue<? super EngineResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = key;
            // The underlying resource is kept only when it is cacheable and retention is allowed.
            // It outlives the collected wrapper.
            this.isCacheable = referent.isCacheable() && isActiveResourceRetentionAllowed;
            this.resource = this.isCacheable ? (Resource) referent.getResource() : null;
        }
    }
}
