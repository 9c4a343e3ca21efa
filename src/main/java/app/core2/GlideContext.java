/*
 * Bundles what an image-loading request needs: array and bitmap pools, memory cache, engine,
 * listeners, default options, logging settings and a per-class map of transition options. It wraps
 * the application context. Callers read the values through getters, getTranscoder resolves
 * transition options for a resource class, and buildImageViewTarget picks an ImageView target by
 * the requested resource type.
 */
package app.core2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.core.NativeBridge;

import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;

public class GlideContext extends ContextWrapper {
    private final ArrayPool arrayPool;
    private final BitmapPool bitmapPool;
    private final EngineLoader defaultOptions;
    private final EmptyHolder9 engine;
    private final boolean logRequestOrigins;
    private final int logLevel;
    private final RecursiveModel memoryCache;
    private final List<RequestListener<Object>> requestListeners;
    private final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> transcoderRegistry;
    /**
     * Fallback that getTranscoder returns when no registered class matches.
     */
    public static final com.bumptech.glide.TransitionOptions<?, ?> DEFAULT_TRANSCODER = new com.bumptech.glide.GenericTransitionOptions<>();

    public GlideContext(Context context,
                        ArrayPool arrayPool,
                        BitmapPool bitmapPool,
                        EmptyHolder9 engine,
                        RecursiveModel memoryCache,
                        Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> transcoderRegistry,
                        List<RequestListener<Object>> requestListeners,
                        EngineLoader defaultOptions,
                        boolean logRequestOrigins,
                        int logLevel) {
        // Wrapping the application context rather than the given one keeps this long-lived object
        // from holding an activity or another short-lived context.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.requestListeners = requestListeners;
        this.transcoderRegistry = transcoderRegistry;
        this.defaultOptions = defaultOptions;
        this.logRequestOrigins = logRequestOrigins;
        this.logLevel = logLevel;
    }

    public ArrayPool getArrayPool() {
        return this.arrayPool;
    }

    public List<RequestListener<Object>> getRequestListeners() {
        return this.requestListeners;
    }

    public RecursiveModel getMemoryCache() {
        return this.memoryCache;
    }

    public <T> com.bumptech.glide.TransitionOptions<?, T> getTranscoder(Class<T> cls) {
        com.bumptech.glide.TransitionOptions<?, T> result = (com.bumptech.glide.TransitionOptions<?, T>) transcoderRegistry.get(cls);
        // The exact class is tried first; only when it is absent are the registered supertypes and
        // interfaces scanned.
        if (result == null) {
            for (Map.Entry<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> entry : transcoderRegistry.entrySet()) {
                if (entry.getKey().isAssignableFrom(cls)) {
                    // There is no break, so when several entries match, the one visited last wins,
                    // and that order depends on the map passed in.
                    result = (com.bumptech.glide.TransitionOptions<?, T>) entry.getValue();
                }
            }
        }
        // Example: with only Drawable registered, BitmapDrawable finds no exact entry, matches
        // Drawable in the scan and gets its options, while Bitmap falls back to
        // DEFAULT_TRANSCODER.
        return result == null ? (com.bumptech.glide.TransitionOptions<?, T>) DEFAULT_TRANSCODER : result;
    }

    public EngineLoader getDefaultOptions() {
        return this.defaultOptions;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public BitmapPool getBitmapPool() {
        return this.bitmapPool;
    }

    public boolean isLogRequestOriginsEnabled() {
        return this.logRequestOrigins;
    }

    public <X> ViewTarget2<ImageView, X> buildImageViewTarget(ImageView imageView, Class<X> cls) {
        this.engine.getClass();
        // Bitmap must match exactly, while any Drawable subclass is accepted; any other type
        // throws IllegalArgumentException naming the class.
        if (Bitmap.class.equals(cls)) {
            return new ImageViewTarget(imageView);
        } else if (Drawable.class.isAssignableFrom(cls)) {
            return new DrawableImageViewTarget(imageView);
        } else {
            throw new IllegalArgumentException(NativeBridge.getString(5165) + cls + NativeBridge.getString(5166));
        }
    }
}
