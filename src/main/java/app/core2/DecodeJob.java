package app.core2;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads one resource: first from the disk cache of source data, then from the source, then decodes
 * and transforms it with Glide's registered load paths. Transformed resources are not cached on disk.
 */
public class DecodeJob<R> implements DataFetcherGenerator.FetcherReadyCallback, Runnable, Comparable<DecodeJob<?>> {
    /**
     * Glide's package-private callback type, loaded by name. If it is absent from the Glide on the
     * classpath, runLoadPath fails with IllegalStateException.
     */
    private static final String DECODE_CALLBACK = "com.bumptech.glide.load.engine.DecodePath$DecodeCallback";
    /**
     * Cached across jobs. A race only means the lookup happens twice.
     */
    private static volatile Method loadMethod;
    private static volatile Class<?> decodeCallbackClass;

    private final DecodeHelper<R> decodeHelper = new DecodeHelper<>();
    private final List<Throwable> throwables = new ArrayList<>();
    private final DiskCacheProvider diskCacheProvider;
    private final Pool<DecodeJob<?>> pool;
    private Context glideContext;
    private Key signature;
    private Priority priority;
    private int width;
    private int height;
    private DiskCacheStrategy diskCacheStrategy;
    private Options options;
    private Callback<R> callback;
    /**
     * Breaks ties between equal priorities: the lower order runs first.
     */
    private int order;
    private Stage stage;
    private RunReason runReason;
    private boolean onlyRetrieveFromCache;
    private Thread currentThread;
    private Key currentSourceKey;
    private Object currentData;
    private DataSource currentDataSource;
    private DataFetcher<?> currentFetcher;
    private volatile DataFetcherGenerator currentGenerator;
    private volatile boolean isCallbackNotified;
    private volatile boolean isCancelled;

    /** Gives the disk cache, made when first needed. */
    interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    /** Told when the job has its resource, failed, or must continue on the source executor. */
    interface Callback<R> {
        void onResourceReady(Resource<R> resource, DataSource dataSource);

        void onLoadFailed(GlideException e);

        void reschedule(DecodeJob<?> job);
    }

    private enum Stage {
        INITIALIZE,
        DATA_CACHE,
        SOURCE,
        FINISHED
    }

    private enum RunReason {
        INITIALIZE,
        SWITCH_TO_SOURCE_SERVICE,
        DECODE_DATA
    }

    DecodeJob(DiskCacheProvider diskCacheProvider, Pool<DecodeJob<?>> pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    DecodeJob<R> init(Context glideContext, Object model, EngineKey loadKey, Key signature, int width, int height,
            Class<?> resourceClass, Class<R> transcodeClass, Priority priority, DiskCacheStrategy diskCacheStrategy,
            Map<Class<?>, Transformation<?>> transformations, boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform, boolean onlyRetrieveFromCache, Options options, Callback<R> callback,
            int order) {
        decodeHelper.init(glideContext, model, signature, width, height, diskCacheStrategy, resourceClass,
                transcodeClass, priority, options, transformations, isTransformationRequired, diskCacheProvider);
        this.glideContext = glideContext;
        this.signature = signature;
        this.priority = priority;
        this.width = width;
        this.height = height;
        this.diskCacheStrategy = diskCacheStrategy;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        this.options = options;
        this.callback = callback;
        this.order = order;
        this.runReason = RunReason.INITIALIZE;
        return this;
    }

    /** Whether the job starts by reading the disk cache (and so belongs on the disk cache executor). */
    boolean willDecodeFromCache() {
        // True only when the disk cache strategy decodes cached data.
        return getNextStage(Stage.INITIALIZE) == Stage.DATA_CACHE;
    }

    void release() {
        // Resets per-request state before returning the job to the pool, so a reused job carries
        // nothing from its last request. init sets the remaining fields again.
        decodeHelper.clear();
        isCallbackNotified = false;
        glideContext = null;
        signature = null;
        options = null;
        priority = null;
        callback = null;
        stage = null;
        currentGenerator = null;
        currentThread = null;
        currentSourceKey = null;
        currentData = null;
        currentDataSource = null;
        currentFetcher = null;
        isCancelled = false;
        throwables.clear();
        pool.release(this);
    }

    @Override
    public int compareTo(DecodeJob<?> other) {
        // A lower priority ordinal sorts first. For example, ordinals 1 and 2 give -1, so the
        // first job sorts ahead.
        int result = priority.ordinal() - other.priority.ordinal();
        return result == 0 ? order - other.order : result;
    }

    public void cancel() {
        isCancelled = true;
        DataFetcherGenerator local = currentGenerator;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public void run() {
        // Captured before running, so the fetcher that this run resumed from is cleaned up
        // afterwards, even when the run fails.
        DataFetcher<?> localFetcher = currentFetcher;
        try {
            // A cancelled job still reports failure, so its callback hears exactly once.
            if (isCancelled) {
                notifyFailed();
                return;
            }
            runWrapped();
        } catch (RuntimeException e) {
            // A failure after the result was delivered is not reported again.
            if (stage != Stage.FINISHED) {
                throwables.add(e);
                notifyFailed();
            }
            // The exception is rethrown unless the job was cancelled, in which case it is dropped.
            if (!isCancelled) {
                throw e;
            }
        } finally {
            if (localFetcher != null) {
                localFetcher.cleanup();
            }
        }
    }

    private void runWrapped() {
        switch (runReason) {
            case INITIALIZE:
                stage = getNextStage(Stage.INITIALIZE);
                currentGenerator = getNextGenerator();
                runGenerators();
                break;
            case SWITCH_TO_SOURCE_SERVICE:
                runGenerators();
                break;
            case DECODE_DATA:
                decodeFromRetrievedData();
                break;
            default:
                throw new IllegalStateException("Unrecognized run reason: " + runReason);
        }
    }

    private DataFetcherGenerator getNextGenerator() {
        switch (stage) {
            case DATA_CACHE:
                return new DataCacheGenerator(decodeHelper, this);
            case SOURCE:
                return new SourceGenerator(decodeHelper, this);
            default:
                return null;
        }
    }

    private void runGenerators() {
        currentThread = Thread.currentThread();
        boolean isStarted = false;
        // Stops as soon as a generator starts a fetcher. Otherwise it moves on to the next stage's
        // generator.
        while (!isCancelled && currentGenerator != null && !(isStarted = currentGenerator.startNext())) {
            stage = getNextStage(stage);
            currentGenerator = getNextGenerator();
            // Source fetching goes back through the callback so that it runs on the source
            // executor. The new generator waits in currentGenerator until then.
            if (stage == Stage.SOURCE) {
                reschedule();
                return;
            }
        }
        // Failure is reported when every stage ran without starting a fetcher, or when the job was
        // cancelled.
        if ((stage == Stage.FINISHED || isCancelled) && !isStarted) {
            notifyFailed();
        }
    }

    private Stage getNextStage(Stage current) {
        switch (current) {
            case INITIALIZE:
                // Skipping the cache recurses once, which gives SOURCE, or FINISHED when only the
                // cache may be used.
                return diskCacheStrategy.decodeCachedData() ? Stage.DATA_CACHE : getNextStage(Stage.DATA_CACHE);
            case DATA_CACHE:
                return onlyRetrieveFromCache ? Stage.FINISHED : Stage.SOURCE;
            default:
                return Stage.FINISHED;
        }
    }

    @Override
    public void reschedule() {
        runReason = RunReason.SWITCH_TO_SOURCE_SERVICE;
        callback.reschedule(this);
    }

    @Override
    public void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey) {
        this.currentSourceKey = sourceKey;
        this.currentData = data;
        this.currentFetcher = fetcher;
        this.currentDataSource = dataSource;
        // Data may arrive on the fetcher's own thread. In that case decoding is moved back to the
        // job's executor through reschedule.
        if (Thread.currentThread() != currentThread) {
            runReason = RunReason.DECODE_DATA;
            callback.reschedule(this);
        } else {
            decodeFromRetrievedData();
        }
    }

    @Override
    public void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource) {
        // The failed fetcher is cleaned up here. Then the next loader, key or stage is tried.
        fetcher.cleanup();
        throwables.add(new GlideException("Fetching data failed", e));
        if (Thread.currentThread() != currentThread) {
            runReason = RunReason.SWITCH_TO_SOURCE_SERVICE;
            callback.reschedule(this);
        } else {
            runGenerators();
        }
    }

    private void decodeFromRetrievedData() {
        Resource<R> resource = null;
        try {
            resource = decodeFromData(currentFetcher, currentData);
        } catch (GlideException e) {
            throwables.add(e);
        }
        // A null resource moves on to the remaining generators. A null comes from missing data, a
        // missing load path or a decode error.
        if (resource != null) {
            stage = Stage.FINISHED;
            notifyComplete(resource, currentDataSource);
        } else {
            runGenerators();
        }
    }

    private Resource<R> decodeFromData(DataFetcher<?> fetcher, Object data) throws GlideException {
        try {
            if (data == null) {
                return null;
            }
            return runLoadPath(data, currentDataSource);
        } finally {
            fetcher.cleanup();
        }
    }

    /**
     * Runs the registry's load path for the data. Glide keeps the load path's callback type package-private,
     * so the call is made by reflection with a proxy that applies this job's transformation.
     */
    @SuppressWarnings("unchecked")
    private <Data> Resource<R> runLoadPath(Data data, final DataSource dataSource) throws GlideException {
        // The load path is chosen by the runtime class of the data.
        LoadPath<Data, ?, R> path = decodeHelper.getLoadPath((Class<Data>) data.getClass());
        if (path == null) {
            return null;
        }
        DataRewinder<Data> rewinder = decodeHelper.getRewinder(data);
        try {
            Class<?> callbackType = callbackClass();
            // Only onResourceDecoded does real work. hashCode and equals use identity, and any
            // other method gets a label string.
            InvocationHandler handler = (proxy, method, args) -> {
                switch (method.getName()) {
                    case "onResourceDecoded":
                        return onResourceDecoded(dataSource, (Resource<Object>) args[0]);
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return "DecodeCallback@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            };
            Object decodeCallback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType}, handler);
            // The arguments must match LoadPath.load exactly, in this order: rewinder, options,
            // width, height, callback.
            return (Resource<R>) loadMethod(callbackType).invoke(path, rewinder, options, width, height, decodeCallback);
        } catch (InvocationTargetException e) {
            // Unwrapped so the caller sees the decode's own GlideException or runtime exception.
            Throwable cause = e.getCause();
            if (cause instanceof GlideException) {
                throw (GlideException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // The rewinder is cleaned up on every path, including failures.
            rewinder.cleanup();
        }
    }

    private static Class<?> callbackClass() throws ClassNotFoundException {
        if (decodeCallbackClass == null) {
            decodeCallbackClass = Class.forName(DECODE_CALLBACK);
        }
        return decodeCallbackClass;
    }

    private static Method loadMethod(Class<?> callbackType) throws NoSuchMethodException {
        if (loadMethod == null) {
            loadMethod = LoadPath.class.getMethod("load", DataRewinder.class, Options.class, int.class, int.class, callbackType);
        }
        return loadMethod;
    }

    /** Applies the request's transformation to a freshly decoded resource. */
    @SuppressWarnings("unchecked")
    private <Z> Resource<Z> onResourceDecoded(DataSource dataSource, Resource<Z> decoded) {
        // Resources from the resource disk cache are returned unchanged.
        if (dataSource == DataSource.RESOURCE_DISK_CACHE) {
            return decoded;
        }
        Class<Z> decodedClass = (Class<Z>) decoded.get().getClass();
        Transformation<Z> transformation = decodeHelper.getTransformation(decodedClass);
        Resource<Z> transformed = transformation.transform(glideContext, decoded, width, height);
        // The decoded resource is recycled only when the transformation made a new one. A no-op
        // transformation returns the same resource.
        if (!decoded.equals(transformed)) {
            decoded.recycle();
        }
        return transformed;
    }

    private void notifyComplete(Resource<R> resource, DataSource dataSource) {
        // A second success throws. A late failure is silently dropped by notifyFailed instead.
        if (isCallbackNotified) {
            throw new IllegalStateException("Already notified");
        }
        isCallbackNotified = true;
        callback.onResourceReady(resource, dataSource);
    }

    private void notifyFailed() {
        if (isCallbackNotified) {
            return;
        }
        isCallbackNotified = true;
        stage = Stage.FINISHED;
        // Copied so that the reported causes survive release clearing throwables.
        callback.onLoadFailed(new GlideException("Failed to load resource", new ArrayList<>(throwables)));
    }
}
