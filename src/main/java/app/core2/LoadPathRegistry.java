/*
 * Caches Glide LoadPaths keyed by a data, resource and transcode class triple, with map access
 * synchronized on the map itself. A null path is stored as a sentinel, so get can tell a recorded
 * miss apart from a triple that was never put.
 */
package app.core2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

public class LoadPathRegistry {
    private static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), com.bumptech.glide.load.resource.transcode.UnitTranscoder.get(), null)), null);
    /**
     * Single reusable lookup key; getAndSet(null) hands it to one caller at a time, and callers
     * that find it taken allocate their own.
     */
    private final AtomicReference<MultiClassKey> cacheKeyRef = new AtomicReference<>();
    private final ArrayMapAdapter<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMapAdapter<>();

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> loadPath;
        MultiClassKey multiClassKey = this.cacheKeyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey();
        }
        multiClassKey.set(dataClass, resourceClass, transcodeClass);
        synchronized (this.loadPathCache) {
            // Returns null when the triple was never put, and EMPTY_LOAD_PATH when it was put with
            // a null path.
            loadPath = (LoadPath) this.loadPathCache.getOrDefault(multiClassKey, null);
        }
        this.cacheKeyRef.set(multiClassKey);
        return loadPath;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> loadPath) {
        return EMPTY_LOAD_PATH.equals(loadPath);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (this.loadPathCache) {
            ArrayMapAdapter<MultiClassKey, LoadPath<?, ?, ?>> arrayMapAdapter = this.loadPathCache;
            // A fresh key is needed here because a stored key must never be the scratch key that
            // get later mutates.
            MultiClassKey multiClassKey = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                loadPath = EMPTY_LOAD_PATH;
            }
            arrayMapAdapter.put(multiClassKey, loadPath);
        }
    }
}
