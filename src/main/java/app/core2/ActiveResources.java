/*
 * Keeps a registry of running EngineJob instances by key, split into two maps by whether the job
 * only retrieves from cache. activate files a job under its key, get2 looks one up in the map
 * chosen by the caller's flag, and deactivate removes an entry only when the stored job is the one
 * being deactivated.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

public final class ActiveResources {
    private final Map<com.bumptech.glide.load.Key, EngineJob<?>> nonCacheableResources = new HashMap<>();
    private final Map<com.bumptech.glide.load.Key, EngineJob<?>> cacheableResources = new HashMap<>();

    public EngineJob<?> get2(com.bumptech.glide.load.Key key, boolean isCacheable) {
        Map<com.bumptech.glide.load.Key, EngineJob<?>> map = getResourceMap(isCacheable);
        return map.get(key);
    }

    /**
     * true selects the cache-only map and false the other; activate and deactivate pick by the
     * job's own onlyRetrieveFromCache flag, so get2 callers must pass the same flag to find it.
     */
    private Map<com.bumptech.glide.load.Key, EngineJob<?>> getResourceMap(boolean cacheOnly) {
        return cacheOnly ? this.cacheableResources : this.nonCacheableResources;
    }

    public void activate(com.bumptech.glide.load.Key key, EngineJob<?> job) {
        Map<com.bumptech.glide.load.Key, EngineJob<?>> active = getResourceMap(job.onlyRetrieveFromCache());
        active.put(key, job);
    }

    public void deactivate(com.bumptech.glide.load.Key key, EngineJob<?> resource) {
        Map<com.bumptech.glide.load.Key, EngineJob<?>> resourceMap = getResourceMap(resource.onlyRetrieveFromCache());

        // The equality check keeps a different job stored later under the same key from being
        // removed; a mismatch or a missing entry leaves the map unchanged.
        if (resource.equals(resourceMap.get(key))) {
            resourceMap.remove(key);
        }
    }
}
