package app.core2;

/** A running load job, as the job table sees it: whether it may only read from the caches. */
public interface EngineJob<R> {
    boolean onlyRetrieveFromCache();
}
