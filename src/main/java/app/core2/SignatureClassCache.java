package app.core2;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.util.MultiClassKey;

public class SignatureClassCache {
    // we will first check reusableKey and if set to null, just create a new key
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    private final ArrayMapAdapter<MultiClassKey, List<Class<?>>> cache = new ArrayMapAdapter<>();

    /**
     * Returns the {@link List} of {@link Class}es stored for the given model, resource and
     * transcode class, or {@code null} if none was stored.
     */
    public List<Class<?>> getDataClasses(
            @NonNull Class<?> modelClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.set(modelClass, resourceClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.getOrDefault(key, null);
        }
        reusableKey.set(key);
        return result;
    }

    public void putDataClasses(
            @NonNull Class<?> modelClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> dataClasses) {
        synchronized (cache) {
            cache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), dataClasses);
        }
    }
}
