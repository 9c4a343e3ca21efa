/*
 * Holds either a success value with its cache entry or a VolleyError. It is built only through the
 * success and failure factories, each of which leaves the other outcome's fields null. handled
 * starts false and is the only mutable field; the callback interfaces give one method per outcome.
 */
package app.core2;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

public class LottieResult<T> {
    public boolean handled;
    public final VolleyError exception;
    public final T value;
    public final Cache.Entry cacheEntry;

    public interface ErrorCallback {
        void onError(VolleyError exception);
    }

    public interface SuccessCallback<T> {
        void onSuccess(T t);
    }

    private LottieResult(VolleyError exception) {
        this.handled = false;
        this.value = null;
        this.cacheEntry = null;
        this.exception = exception;
    }

    public static <T> LottieResult<T> failure(VolleyError exception) {
        return new LottieResult(exception);
    }

    public static <T> LottieResult<T> success(T t, Cache.Entry entry) {
        return new LottieResult(t, entry);
    }

    private LottieResult(T t, Cache.Entry entry) {
        this.handled = false;
        this.value = t;
        this.cacheEntry = entry;
        this.exception = null;
    }
}
