package app.core2;

/** Flags of the cache feature. */
public interface CacheFlags {
    /**
     * The cache feature is on.
     */
    boolean isEnabled();
    boolean isVerbose();
    boolean isSupported();
    long getTimeoutMillis();
}
