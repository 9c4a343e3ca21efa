package app.core2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs a decode job on the right executor and hands its result to every callback, each on its own
 * executor. When the last callback goes away before the end, the decode job is cancelled.
 */
public class EngineJobImpl<R> implements EngineJob<R> {
    private final List<CallbackAndExecutor> callbacks = new ArrayList<>();
    private final GlideExecutor diskCacheExecutor;
    private final GlideExecutor sourceExecutor;
    private final GlideExecutor sourceUnlimitedExecutor;
    private final GlideExecutor animationExecutor;
    private final EngineJobListener listener;
    private final Pool<EngineJob<?>> pool;
    /**
     * init sets the key, and release clears it. A null key marks a job already returned to the
     * pool, so a second release does nothing.
     */
    private Key key;
    private boolean isCacheable;
    private boolean useUnlimitedSourceGeneratorPool;
    private boolean useAnimationPool;
    private boolean onlyRetrieveFromCache;
    private Resource<?> resource;
    private DataSource dataSource;
    private GlideException exception;
    private boolean hasResource;
    private boolean hasLoadFailed;
    private EngineResource<?> engineResource;
    private DecodeJob<R> decodeJob;
    private int pendingCallbacks;
    private volatile boolean isCancelled;

    public EngineJobImpl(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, EngineJobListener listener,
            Pool<EngineJob<?>> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.pool = pool;
    }

    @Override
    public synchronized void init(EngineKey key, boolean isCacheable, boolean useUnlimitedSourceGeneratorPool,
            boolean useAnimationPool, boolean onlyRetrieveFromCache) {
        this.key = key;
        this.isCacheable = isCacheable;
        this.useUnlimitedSourceGeneratorPool = useUnlimitedSourceGeneratorPool;
        this.useAnimationPool = useAnimationPool;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
    }

    @Override
    public boolean onlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    @Override
    public synchronized void start(DecodeJob<R> decodeJob) {
        this.decodeJob = decodeJob;
        // A job that decodes from cache runs on the disk-cache executor. Any other job runs on a
        // source executor, chosen by the flags from init.
        Executor executor = decodeJob.willDecodeFromCache() ? diskCacheExecutor : getActiveSourceExecutor();
        executor.execute(decodeJob);
    }

    @Override
    public synchronized void addCallback(ResourceCallback cb, Executor callbackExecutor) {
        // A cancelled job is about to be released and reused, so a new callback could never be
        // answered.
        if (isCancelled) {
            throw new IllegalStateException("Cannot add callbacks to a cancelled EngineJob");
        }
        callbacks.add(new CallbackAndExecutor(cb, callbackExecutor));
        // A late callback still gets the stored result on its own executor. The pending count is
        // raised first, so the job cannot be released before that task runs.
        if (hasResource) {
            incrementPendingCallbacks(1);
            callbackExecutor.execute(() -> callResourceReady(cb));
        } else if (hasLoadFailed) {
            incrementPendingCallbacks(1);
            callbackExecutor.execute(() -> callLoadFailed(cb));
        }
    }

    @Override
    public synchronized void removeCallback(ResourceCallback cb) {
        // Walks backward so remove(i) does not skip entries. It drops every entry whose callback
        // is the same object.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).callback == cb) {
                callbacks.remove(i);
            }
        }
        if (callbacks.isEmpty()) {
            cancel();
            // Once finished, the job stays alive only for callbacks still pending. With none
            // pending, it is released here.
            if ((hasResource || hasLoadFailed) && pendingCallbacks == 0) {
                release();
            }
        }
    }

    private Executor getActiveSourceExecutor() {
        // The unlimited pool takes precedence over the animation pool when both flags are set.
        return useUnlimitedSourceGeneratorPool ? sourceUnlimitedExecutor
                : (useAnimationPool ? animationExecutor : sourceExecutor);
    }

    private void cancel() {
        // Once there is a result or a failure, cancelling would be too late. A second cancel must
        // not notify the listener twice.
        if (hasResource || hasLoadFailed || isCancelled) {
            return;
        }
        isCancelled = true;
        decodeJob.cancel();
        listener.onEngineJobCancelled(this, key);
    }

    @Override
    public void onResourceReady(Resource<R> resource, DataSource dataSource) {
        List<CallbackAndExecutor> copy;
        EngineResource<?> localResource;
        synchronized (this) {
            this.resource = resource;
            this.dataSource = dataSource;
            // Nobody waits for a cancelled job, so the resource is recycled and the job goes back
            // to the pool.
            if (isCancelled) {
                resource.recycle();
                release();
                return;
            }
            if (callbacks.isEmpty()) {
                throw new IllegalStateException("Received a resource without any callbacks to notify");
            }
            if (hasResource) {
                throw new IllegalStateException("Already have resource");
            }
            engineResource = new EngineResource<>(resource, isCacheable, true);
            hasResource = true;
            copy = new ArrayList<>(callbacks);
            // One pending count per callback, plus one for this method. With two callbacks the
            // count is 3, so the job cannot be released while the loop below is still dispatching.
            incrementPendingCallbacks(copy.size() + 1);
            localResource = engineResource;
        }
        // The listener and the executors are called outside the lock.
        listener.onEngineJobComplete(this, key, localResource);
        for (CallbackAndExecutor entry : copy) {
            entry.executor.execute(() -> callResourceReady(entry.callback));
        }
        // Drops the extra count taken above. If every callback has already run, this release ends
        // the job.
        decrementPendingCallbacks();
    }

    @Override
    public void onLoadFailed(GlideException e) {
        List<CallbackAndExecutor> copy;
        synchronized (this) {
            this.exception = e;
            if (isCancelled) {
                release();
                return;
            }
            if (callbacks.isEmpty()) {
                throw new IllegalStateException("Received an exception without any callbacks to notify");
            }
            if (hasLoadFailed) {
                throw new IllegalStateException("Already failed once");
            }
            hasLoadFailed = true;
            copy = new ArrayList<>(callbacks);
            incrementPendingCallbacks(copy.size() + 1);
        }
        listener.onEngineJobComplete(this, key, null);
        for (CallbackAndExecutor entry : copy) {
            entry.executor.execute(() -> callLoadFailed(entry.callback));
        }
        decrementPendingCallbacks();
    }

    @Override
    public void reschedule(DecodeJob<?> job) {
        // Always a source executor, whatever start picked for the first run.
        getActiveSourceExecutor().execute(job);
    }

    private void callResourceReady(ResourceCallback cb) {
        synchronized (this) {
            // The callback may have been removed after its task was queued. Such a callback is
            // skipped, but its pending count still drops.
            if (hasCallback(cb)) {
                // Each callback takes its own reference before it sees the resource.
                engineResource.acquire();
                cb.onResourceReady(engineResource, dataSource);
                // This does not release the job, because this callback's pending count is still
                // held.
                removeCallback(cb);
            }
            decrementPendingCallbacks();
        }
    }

    private void callLoadFailed(ResourceCallback cb) {
        synchronized (this) {
            if (hasCallback(cb)) {
                cb.onLoadFailed(exception);
            }
            decrementPendingCallbacks();
        }
    }

    private boolean hasCallback(ResourceCallback cb) {
        for (CallbackAndExecutor entry : callbacks) {
            if (entry.callback == cb) {
                return true;
            }
        }
        return false;
    }

    private synchronized void incrementPendingCallbacks(int count) {
        // The first pending count takes one reference for the job itself, so the resource stays
        // alive until every callback has run.
        if (pendingCallbacks == 0 && engineResource != null) {
            engineResource.acquire();
        }
        pendingCallbacks += count;
    }

    private synchronized void decrementPendingCallbacks() {
        // At zero, that reference is dropped and the job is reset and pooled.
        if (--pendingCallbacks == 0) {
            EngineResource<?> toRelease = engineResource;
            if (toRelease != null) {
                toRelease.release();
            }
            release();
        }
    }

    private synchronized void release() {
        if (key == null) {
            return;
        }
        callbacks.clear();
        key = null;
        engineResource = null;
        resource = null;
        hasLoadFailed = false;
        isCancelled = false;
        hasResource = false;
        pendingCallbacks = 0;
        exception = null;
        dataSource = null;
        if (decodeJob != null) {
            decodeJob.release();
            decodeJob = null;
        }
        // The job is put back only after every field is reset, because the pool may hand it out
        // again at once.
        pool.release(this);
    }

    private static final class CallbackAndExecutor {
        final ResourceCallback callback;
        final Executor executor;

        CallbackAndExecutor(ResourceCallback callback, Executor executor) {
            this.callback = callback;
            this.executor = executor;
        }
    }
}
