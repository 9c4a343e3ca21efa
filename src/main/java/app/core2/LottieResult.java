package app.core2;

/**
 * Either a value with its cache entry, or a load exception. The failure factory sets only
 * exception; the success factory leaves exception null.
 */
public class LottieResult<T> {
    /**
     * Starts false; it is the only mutable field.
     */
    public boolean handled;
    public final LoadException exception;
    public final T value;
    public final LoadCache.CacheEntry cacheEntry;

    public interface ErrorCallback {
        void onError(LoadException exception);
    }

    public interface SuccessCallback<T> {
        void onSuccess(T t);
    }

    private LottieResult(LoadException exception) {
        this.handled = false;
        this.value = null;
        this.cacheEntry = null;
        this.exception = exception;
    }

    public static <T> LottieResult<T> failure(LoadException exception) {
        return new LottieResult(exception);
    }

    public static <T> LottieResult<T> success(T t, LoadCache.CacheEntry entry) {
        return new LottieResult(t, entry);
    }

    private LottieResult(T t, LoadCache.CacheEntry entry) {
        this.handled = false;
        this.value = t;
        this.cacheEntry = entry;
        this.exception = null;
    }
}
