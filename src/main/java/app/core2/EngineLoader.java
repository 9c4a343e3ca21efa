/*
 * Resolves Glide-style load requests in a fixed order. It first checks live weak references to
 * resources already handed out, then the memory cache, then a job already running for the same
 * key. Only then does it start a new EngineJob paired with a DecodeJob, both taken from pools.
 * Finished jobs report back through onEngineJobComplete, which moves cacheable results into the
 * weak-reference set. Released resources move from there to the memory cache or the recycler, and
 * memory-cache evictions are recycled. The loader's own lock guards load, job callbacks, release
 * handling and callback removal, and the weak cache's lock is only ever taken inside it.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import app.core.NativeBridge;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;
import java.util.concurrent.Executor;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.Resource;

public class EngineLoader implements EngineJobListener, MemoryCache.ResourceRemovedListener, EngineResource.ResourceListener {
    public static final String NEW_JOB_TAG = null;
    public static final String ACTIVE_RESOURCE_TAG = null;
    public static final String MEMORY_CACHE_TAG = null;
    public static final String JOB_CREATED_TAG = null;
    public static final String CACHE_HIT_TAG = null;
    /**
     * Read once at class load. When false, load skips timing and logging altogether.
     */
    private static final boolean LOGGING_ENABLED;

    static {
        // Runs first in the static block, before the logging tag is looked up.
        NativeBridge.initClass(EngineLoader.class, 91);
        LOGGING_ENABLED = Log.isLoggable(NativeBridge.getString(29758), Log.VERBOSE);
    }

    /**
     * Maps each key to the EngineJob currently loading it, so repeated requests for that key join
     * one job.
     */
    private final ActiveResources jobTracker; // 活动任务跟踪器
    private final JobMap jobs;
    /**
     * Weak references to resources that have been handed out and not yet released, keyed by
     * EngineKey. Entries whose referent was collected are cleaned up when load finds them.
     */
    private final ResourceWeakCache activeResources;
    /**
     * Holds released cacheable resources; load removes an entry from here when it reuses it.
     */
    private final MemoryCache resourceCache; // 资源缓存
    private final JobFactory jobFactory;
    /**
     * Receives resources that are evicted from the memory cache or are not cacheable.
     */
    private final ResourceRecycler resourceRecycler;
    private final DecodeJobFactory decodeJobFactory;
    private final DiskCacheProvider diskCacheProvider;


    public EngineLoader(
            MemoryCache memoryCache,
            final DiskCache.CacheConfig diskCacheFactory,
            GlideExecutor diskIoExecutor,
            GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor,
            boolean activeResourcesRlSupported) {

        this.resourceCache = memoryCache;
        // Wraps the disk cache config so the disk cache is built only when a decode job first asks
        // for it.
        this.diskCacheProvider = new DiskCacheProvider(diskCacheFactory); // 缓存提供者

        this.activeResources = new ResourceWeakCache(activeResourcesRlSupported); // 活动引用跟踪器

        // Registers this loader as the listener on the weak-reference cache.
        activeResources.setResourceListener(this);

        this.jobs = new JobMap();

        this.jobTracker = new ActiveResources(); // 活动任务跟踪器

        // Passing this as the job listener sends each pooled job's completion and cancellation
        // back to onEngineJobComplete and onEngineJobCancelled.
        this.jobFactory = new JobFactory(
                diskIoExecutor,
                sourceExecutor,
                sourceUnlimitedExecutor,
                animationExecutor,
                this);

        this.decodeJobFactory = new DecodeJobFactory(diskCacheProvider);

        this.resourceRecycler = new ResourceRecycler();

        ((MemoryCache) resourceCache).setResourceRemovedListener(this); // 内存缓存移除资源时回调本对象
    }

    /**
     * Returns null when the request is served from memory, after calling the callback directly.
     * Otherwise it returns a wrapper whose cancel detaches the callback from the job that will
     * deliver the result, so callers must check for null before cancelling. On the memory paths cb
     * is cast to ImageRequest, so any other ResourceCallback fails there with ClassCastException.
     */
    public <R> ResourceCallbackWrapper load(
            GlideContext glideContext,
            Object model,
            Key signature,
            int width,
            int height,
            Class<?> resourceClass,
            Class<R> transcodeClass,
            Priority priority,
            DiskCacheStrategy diskCacheStrategy,
            Map<Class<?>, Transformation<?>> transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            Options options,
            boolean isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            boolean onlyRetrieveFromCache,
            ResourceCallback cb,
            Executor callbackExecutor) {

        // Both memory-hit paths report this source to the callback.
        DataSource dataSource = DataSource.MEMORY_CACHE; // 数据来源

        synchronized (this) { // 加载进行了锁的保护

            // The zero is never read when logging is off, because every logWithTime call is
            // guarded by the same flag.
            long startTime = LOGGING_ENABLED ? LogTime.getLogTime() : 0; // 根据logcat,决定是否打印

            // Every argument is part of the key. The same model at 100x100 and at 200x200
            // therefore gets separate cache entries and separate jobs.
            EngineKey key = new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);

            EngineResource<?> active = null;
            if (isMemoryCacheable) {
                // 从活动列表里面找, 引用已被回收则清理
                synchronized (activeResources) {
                    // Lookup and cleanup happen under the weak cache's lock, the same lock
                    // onResourceReleased takes before removing entries.
                    ResourceWeakCache.ResourceReference ref = activeResources.references.get(key);
                    if (ref != null) {
                        active = (EngineResource<?>) ref.get();
                        if (active == null) {
                            // A collected referent leaves a dead entry, which is removed here; the
                            // request then falls through to the memory cache.
                            activeResources.cleanupReference(ref);
                        }
                    }
                }
                if (active != null) {
                    // Each hit takes a hold on the resource for this caller; release gives that
                    // hold back.
                    active.acquire();
                }
            }

            if (active != null) { // 命中memory cache

                ImageRequest restoreResource = (ImageRequest) cb; // 回调资源准备好了
                restoreResource.onResourceReady(active, dataSource);

                if (LOGGING_ENABLED) {
                    logWithTime(MEMORY_CACHE_TAG, startTime, key);
                }

                return null;
            }

            final EngineResource<?> engineResource;

            if (isMemoryCacheable) {
                // Removing the entry rather than reading it moves the resource out of the memory
                // cache and into the active set, so it lives in only one of the two.
                // onResourceReleased puts it back later.
                Resource<?> cached = ((MemoryCache) resourceCache).remove(key);
                if (cached == null) { // 从缓存找
                    engineResource = null;

                } else if (cached instanceof EngineResource) {
                    engineResource = (EngineResource<?>) cached;

                } else {
                    // A plain Resource from the cache is wrapped as memory-cacheable and
                    // recyclable, so it can follow the same release path as engine-made resources.
                    engineResource = new EngineResource<>(cached, true /*isMemoryCacheable*/, true /*isRecyclable*/);
                }

                if (engineResource != null) {
                    engineResource.acquire();
                    activeResources.put(key, engineResource); // 把弱引用加入活动列表
                }

            } else {
                engineResource = null;
            }

            if (engineResource != null) {

                ImageRequest restoreResource = (ImageRequest) cb; // 资源准备好了 回调
                restoreResource.onResourceReady(engineResource, dataSource);

                if (LOGGING_ENABLED) {
                    logWithTime(CACHE_HIT_TAG, startTime, key);
                }

                return null;

            } else {
                // A job already loading this key simply gains another callback, instead of
                // decoding the same data twice.
                EngineJob<?> current = jobTracker.get2(key, onlyRetrieveFromCache); // 从活动JOB中找

                if (current != null) {
                    current.addCallback(cb, callbackExecutor); // 注册回调及其线程池

                    if (LOGGING_ENABLED) {
                        logWithTime(ACTIVE_RESOURCE_TAG, startTime, key);
                    }

                    return new ResourceCallbackWrapper(cb, current);
                }

                // Jobs come from a thread-safe pool of up to 150 that creates a new job when it is
                // empty; init resets the job for this key.
                EngineJob<R> engineJob = (EngineJob<R>) jobFactory.pool.acquire(); // 从job池中取出
                MediaSessionCompat.checkNotNull(engineJob, JOB_CREATED_TAG);
                engineJob.init(
                        key,
                        isMemoryCacheable,
                        useUnlimitedSourceExecutorPool,
                        useAnimationPool,
                        onlyRetrieveFromCache);

                DecodeJob<R> decodeJob = decodeJobFactory.build(
                        glideContext,
                        model,
                        key,
                        signature,
                        width,
                        height,
                        resourceClass,
                        transcodeClass,
                        priority,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        onlyRetrieveFromCache,
                        options,
                        engineJob);

                // The job is registered before start, so the completion callback can find it to
                // deactivate and later loads for the key can join it.
                jobTracker.activate(key, engineJob); // 把job设置为活动

                // The callback is attached before start, so the job has its consumer before it can
                // finish.
                engineJob.addCallback(cb, callbackExecutor); // 注册回调及其线程池

                engineJob.start(decodeJob);

                if (LOGGING_ENABLED) {
                    logWithTime(NEW_JOB_TAG, startTime, key);
                }

                return new ResourceCallbackWrapper(cb, engineJob);
            }

        }
    }

    /**
     * A null resource only clears the job registration. Otherwise the resource's listener is set
     * to this loader so its release is reported here, and only cacheable resources enter the weak
     * set.
     */
    public synchronized void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource) {

        if (resource != null) {
            resource.setResourceListener(key, this);

            if (resource.isCacheable()) {
                activeResources.put(key, resource);
            }
        }

        // Runs whether or not a resource arrived, so the key is free for a new job either way.
        jobTracker.deactivate(key, engineJob);
    }

    public synchronized void onEngineJobCancelled(EngineJob<?> engineJob, Key key) {

        // Only the job registration is cleared; nothing is cached.
        jobTracker.deactivate(key, engineJob);
    }

    // 资源释放: 移出活动引用列表, 可缓存则放入内存缓存, 否则回收
    @Override
    public void onResourceReleased(Key cacheKey, EngineResource<?> resource) {
        // Uses the same lock order as load, this loader first and then the weak cache, keeping a
        // single nesting order across both methods.
        synchronized (this) {
            synchronized (activeResources) { // 活的没有啦
                ResourceWeakCache.ResourceReference ref = activeResources.references.remove(cacheKey);
                if (ref != null) {
                    // Both the resource field and the weak referent are cleared, so the dropped
                    // reference holds nothing.
                    ref.resource = null;
                    ref.clear();
                }
            }

            if (resource.isCacheable()) { // 可以缓存就存缓存, 否则彻底回收
                ((MemoryCache) resourceCache).put(cacheKey, resource);
            } else {
                resourceRecycler.recycle(resource);
            }
        }
    }

    @Override
    public void onResourceRemoved(final Resource<?> resource) {
        // Entries evicted from the memory cache are not reused, so they go straight to the
        // recycler.
        resourceRecycler.recycle(resource);
    }

    /**
     * Only EngineResource instances can be released here; anything else is rejected with
     * IllegalArgumentException.
     */
    public void release(Resource<?> resource) {
        if (!(resource instanceof EngineResource)) {
            throw new IllegalArgumentException(NativeBridge.getString(29761));
        }
        ((EngineResource<?>) resource).release();
    }

    // 如果没有缓存吗,造个无缓存对象...
    static class DiskCacheProvider implements DecodeJob.DiskCacheProvider {
        private final DiskCache.CacheConfig diskStorageFactory;
        /**
         * Volatile so the unlocked check in getDiskCache sees a fully built cache.
         */
        private volatile DiskCache diskCache;

        public DiskCacheProvider(DiskCache.CacheConfig diskCacheFactory) {
            this.diskStorageFactory = diskCacheFactory;
        }

        @Override
        public DiskCache getDiskCache() {
            // Double-checked creation means the factory runs at most once per provider. A null
            // result is replaced by a NoopDiskCache, so this never returns null. The config must
            // be a CacheConfigImpl or the cast fails.
            if (diskCache == null) {
                synchronized (this) {
                    if (diskCache == null) {
                        diskCache = ((CacheConfigImpl) diskStorageFactory).create();
                    }
                    if (diskCache == null) {
                        diskCache = new NoopDiskCache();
                    }
                }
            }
            return diskCache;
        }
    }

    /**
     * Handle returned by load that lets the caller stop receiving this job's result.
     */
    public class ResourceCallbackWrapper {
        private final ResourceCallback cb;
        private final EngineJob<?> engineJob;

        public ResourceCallbackWrapper(ResourceCallback cb, EngineJob<?> engineJob) {
            this.cb = cb;
            this.engineJob = engineJob;
        }

        public void cancel() {
            // Takes the loader's lock, which load holds while adding callbacks, so a removal and
            // an addition do not interleave.
            synchronized (EngineLoader.this) {
                engineJob.removeCallback(cb);
            }
        }
    }

    /**
     * Joins the tag, the milliseconds elapsed since startTime and the key into one message.
     */
    private static void logWithTime(String tag, long startTime, Key key) {
        StringBuilder sb = StringBuilderFactory.create(tag, NativeBridge.getString(29759));
        sb.append(LogTime.getElapsedMillis(startTime));
        sb.append(NativeBridge.getString(29760));
        sb.append(key);
        sb.toString();
    }

    /**
     * Holds the executors every EngineJob needs, together with a pool that builds jobs from them.
     */
    static class JobFactory {
        public final GlideExecutor diskIoExecutor;
        public final GlideExecutor sourceExecutor;
        public final GlideExecutor sourceUnlimitedExecutor;
        public final GlideExecutor animationExecutor;
        public final EngineJobListener listener;

        /**
         * The factory reads the executor fields only when create runs, after the constructor has
         * set them. Each job also receives this pool.
         */
        public final Pool<EngineJob<?>> pool =
                FactoryPools.threadSafe(
                        150,
                        new FactoryPools.Factory<EngineJob<?>>() {
                            @Override
                            public EngineJob<?> create() {
                                return new EngineJobImpl<>(
                                        diskIoExecutor,
                                        sourceExecutor,
                                        sourceUnlimitedExecutor,
                                        animationExecutor,
                                        listener,
                                        pool);
                            }
                        });

        public JobFactory(
                GlideExecutor diskIoExecutor,
                GlideExecutor sourceExecutor,
                GlideExecutor sourceUnlimitedExecutor,
                GlideExecutor animationExecutor,
                EngineJobListener listener) {
            this.diskIoExecutor = diskIoExecutor;
            this.sourceExecutor = sourceExecutor;
            this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
            this.animationExecutor = animationExecutor;
            this.listener = listener;
        }
    }

    static class DecodeJobFactory {
        public final DecodeJob.DiskCacheProvider diskCacheProvider;
        /**
         * Each created job receives the shared disk cache provider and this pool.
         */
        public final Pool<DecodeJob<?>> pool =
                FactoryPools.threadSafe(
                        150,
                        new FactoryPools.Factory<DecodeJob<?>>() {
                            @Override
                            public DecodeJob<?> create() {
                                return new DecodeJob<>(diskCacheProvider, pool);
                            }
                        });
        /**
         * Passed to init and then incremented, so jobs built in turn get 0, 1, 2 and so on.
         */
        private int creationOrder;

        public DecodeJobFactory(DecodeJob.DiskCacheProvider diskCacheProvider) {
            this.diskCacheProvider = diskCacheProvider;
        }

        public <R> DecodeJob<R> build(
                GlideContext glideContext,
                Object model,
                EngineKey loadKey,
                Key signature,
                int width,
                int height,
                Class<?> resourceClass,
                Class<R> transcodeClass,
                Priority priority,
                DiskCacheStrategy diskCacheStrategy,
                Map<Class<?>, Transformation<?>> transformations,
                boolean isTransformationRequired,
                boolean isScaleOnlyOrNoTransform,
                boolean onlyRetrieveFromCache,
                Options options,
                DecodeJob.Callback<R> callback) {
            // A pooled job is reused when one is available, and init then sets all of its request
            // state.
            DecodeJob<R> result = (DecodeJob<R>) pool.acquire();
            MediaSessionCompat.checkNotNull(result, NativeBridge.getString(16239));
            result.init(
                    glideContext,
                    model,
                    loadKey,
                    signature,
                    width,
                    height,
                    resourceClass,
                    transcodeClass,
                    priority,
                    diskCacheStrategy,
                    transformations,
                    isTransformationRequired,
                    isScaleOnlyOrNoTransform,
                    onlyRetrieveFromCache,
                    options,
                    callback,
                    creationOrder++);
            return result;
        }
    }

}
