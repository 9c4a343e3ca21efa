package app.core2;

/** A running load job, as the job table sees it: whether it may only read from the caches. */
public interface EngineJob<R> extends DecodeJob.Callback<R> {
    /**
     * A cache-only job must not fetch from the source.
     */
    boolean onlyRetrieveFromCache();

    /**
     * Called before start: the job's key and choice of executor come from here.
     */
    void init(EngineKey key, boolean isCacheable, boolean useUnlimitedSourceGeneratorPool, boolean useAnimationPool, boolean onlyRetrieveFromCache);

    void addCallback(ResourceCallback cb, java.util.concurrent.Executor callbackExecutor);

    void removeCallback(ResourceCallback cb);

    void start(DecodeJob<R> decodeJob);
}
