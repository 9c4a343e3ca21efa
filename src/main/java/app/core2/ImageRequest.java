/*
 * Drives one image load through its lifecycle, using a pool so instances can be reused. obtain
 * fills a pooled instance through init, leaving it PENDING. begin then resolves a size, either
 * from the override or from the target's getSize callback, and onSizeReady passes that size to the
 * engine. The engine answers through onResourceReady or onLoadFailed, which lead to notifyReady or
 * handleLoadFailure. Those notify the listeners, the target and the optional coordinator. clear
 * cancels the load and releases the resource, and recycle wipes the fields and returns the
 * instance to the pool. All mutable state is guarded by the instance lock. While callbacks run,
 * isCallingCallbacks makes clear, begin and recycle throw.
 */
package app.core2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.core.NativeBridge;

import java.util.List;
import java.util.concurrent.Executor;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageRequest<R> implements Request, SizeReadyCallback, ResourceCallback, FactoryPools.StateVerifiable {
    /**
     * A null message, so the origin exception created in init carries only its stack trace.
     */
    public static final String NULL_MESSAGE = null;

    static {
        NativeBridge.initClass(ImageRequest.class, 74);
    }

    /**
     * Holds up to 150 reusable requests. The factory supplies a fresh one when the pool is empty.
     */
    private static final Pool<ImageRequest<?>> POOL = FactoryPools.createPool(150, new FactoryPools.Factory<ImageRequest<?>>() {
        @Override
        public ImageRequest<?> create() {
            return new ImageRequest<>();
        }
    });
    /**
     * Level 2 is Log.VERBOSE, so timing and tag work happens only when verbose logging is on for
     * this tag.
     */
    private static final boolean isLoggable = Log.isLoggable(NativeBridge.getString(24509), 2);

    private final MutationGuard stateVerifier = MutationGuard.create();
    /**
     * The identity hash gives each instance a distinct tag; when logging is off the tag stays
     * null.
     */
    private final String tag = isLoggable ? String.valueOf(super.hashCode()) : null;
    private Context context;
    private EngineLoader.ResourceCallbackWrapper loadStatus;
    private RequestCoordinator requestCoordinator;
    private Class<R> transcodeClass;
    private EngineLoader engine;
    private Executor executor;
    private Target<R> target;
    private Drawable errorDrawable;
    private Object model;
    private RequestOptions requestOptions;
    private RequestListener<R> requestListener;
    /**
     * True only while listener or target callbacks run inside handleLoadFailure or notifyReady.
     * verifyNotCallingCallbacks checks it so that code cannot re-enter clear, begin or recycle.
     */
    private boolean isCallingCallbacks;
    private Status2 status;
    private long startTime;
    private SizedResource<R> resource;
    private Marker9<? super R> transitionFactory;
    private GlideContext glideContext;
    private List<RequestListener<R>> requestListeners;
    private Priority priority;
    private int overrideWidth;
    private int overrideHeight;
    private int width;
    private int height;
    private Drawable placeholderDrawable;
    private Drawable fallbackDrawable;
    /**
     * Captures the stack of the first init that had request-origin logging enabled. It is kept
     * across reuse until recycle clears it.
     */
    private RuntimeException exception;

    public static <R> ImageRequest<R> obtain(Context context, GlideContext glideContext, Object model, Class<R> cls, RequestOptions requestOptions, int overrideWidth, int overrideHeight, Priority priority, Target<R> target, RequestListener<R> requestListener, List<RequestListener<R>> requestListeners, RequestCoordinator requestCoordinator, EngineLoader engine, Marker9<? super R> transitionFactory, Executor executor) {
        // The pool may return null, so a new instance is created instead. Either way init
        // overwrites every request-specific field.
        ImageRequest request = POOL.acquire();
        if (request == null) {
            request = new ImageRequest();
        }
        request.init(context, glideContext, model, cls, requestOptions, overrideWidth, overrideHeight, priority, target, requestListener, requestListeners, requestCoordinator, engine, transitionFactory, executor);
        return request;
    }

    private synchronized void init(Context context, GlideContext glideContext, Object model, Class<R> cls, RequestOptions requestOptions, int overrideWidth, int overrideHeight, Priority priority, Target<R> target, RequestListener<R> requestListener, List<RequestListener<R>> list, RequestCoordinator requestCoordinator, EngineLoader engine, Marker9<? super R> transitionFactory, Executor executor) {
        this.context = context;
        this.glideContext = glideContext;
        this.model = model;
        this.transcodeClass = cls;
        this.requestOptions = requestOptions;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.priority = priority;
        this.target = target;
        this.requestListener = requestListener;
        this.requestListeners = list;
        this.requestCoordinator = requestCoordinator;
        this.engine = engine;
        this.transitionFactory = transitionFactory;
        this.executor = executor;
        // A request always starts PENDING. Status is not reset by recycle, so this line is what
        // makes a pooled instance start fresh.
        this.status = Status2.PENDING;
        if (this.exception == null && glideContext.isLogRequestOriginsEnabled()) {
            this.exception = new RuntimeException(NULL_MESSAGE);
        }
    }

    /**
     * logLevel is the severity of this failure. Lower glideContext levels are more verbose, so
     * details are handled only when the configured level is at or below it. For example, a
     * configured level of 4 with logLevel 5 passes the check, and root causes are logged because 4
     * is at most 4.
     */
    private synchronized void handleLoadFailure(GlideException loadException, int logLevel) {
        int logLevel2;
        this.stateVerifier.checkNotLocked();
        if (loadException == null) {
            throw new NullPointerException();
        }
        logLevel2 = this.glideContext.getLogLevel();
        if (logLevel2 <= logLevel) {
            new StringBuilder(NativeBridge.getString(24511)).append(this.model).append(NativeBridge.getString(24512)).append(this.width).append(NativeBridge.getString(24513)).append(this.height).append(NativeBridge.getString(24514));
            if (logLevel2 <= 4) {
                loadException.logRootCauses(NativeBridge.getString(24515));
            }
        }
        // The engine job is over, so the handle is dropped before the listeners run.
        this.loadStatus = null;
        this.status = Status2.FAILED;
        this.isCallingCallbacks = true;
        try {
            boolean z;
            if (this.requestListeners != null) {
                z = false;
                // |= does not short-circuit, so every listener is called even after one returns
                // true.
                for (RequestListener<R> requestListener : this.requestListeners) {
                    z |= requestListener.onLoadFailed(loadException, this.model, this.target, canNotifyStatusChanged());
                }
            } else {
                z = false;
            }
            // The inner expression is true only when a primary listener exists and returns true.
            // The placeholder is shown only when no listener claims the failure.
            if (!(((this.requestListener == null || !this.requestListener.onLoadFailed(loadException, this.model, this.target, canNotifyStatusChanged())) ? false : true) | z)) {
                showPlaceholderDrawable();
            }
        } finally {
            this.isCallingCallbacks = false;
        }
        // The coordinator is notified after the callback flag is reset, so it may clear or restart
        // this request.
        if (this.requestCoordinator != null) {
            this.requestCoordinator.onRequestFailed(this);
        }
    }

    private void notifyReady(SizedResource<R> sizedResource, R r, com.bumptech.glide.load.DataSource dataSource) {
        boolean z;
        synchronized (this) {
            // Taken before status becomes COMPLETE, so the flag reflects the state before this
            // result. It is passed as the first-resource flag to the listeners and to the
            // transition factory.
            z = canNotifyStatusChanged();
            this.status = Status2.COMPLETE;
            this.resource = sizedResource;
            // Log levels at or below 3 assemble a message with resource type, source, model, size
            // and elapsed time.
            if (this.glideContext.getLogLevel() <= 3) {
                StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(24516));
                stringBuilder.append(r.getClass().getSimpleName()).append(NativeBridge.getString(24517)).append(dataSource).append(NativeBridge.getString(24518)).append(this.model).append(NativeBridge.getString(24519)).append(this.width).append(NativeBridge.getString(24520)).append(this.height).append(NativeBridge.getString(24521));
                stringBuilder.append(LogTime.getElapsedMillis(this.startTime)).append(NativeBridge.getString(24522));
            }
            this.isCallingCallbacks = true;
            boolean z2;
            try {
                if (this.requestListeners != null) {
                    z2 = false;
                    for (RequestListener<R> requestListener : this.requestListeners) {
                        z2 |= requestListener.onResourceReady(r, this.model, this.target, dataSource, z);
                    }
                } else {
                    z2 = false;
                }
                // As in handleLoadFailure, the target receives the resource with a transition only
                // when no listener reports that it handled it.
                if (!(((this.requestListener == null || !this.requestListener.onResourceReady(r, this.model, this.target, dataSource, z)) ? false : true) | z2)) {
                    Transition transition = ((TransitionFactory<? super R>) this.transitionFactory).build(dataSource, z);
                    this.target.onResourceReady(r, transition);
                }
            } finally {
                this.isCallingCallbacks = false;
            }
            if (this.requestCoordinator != null) {
                this.requestCoordinator.onRequestSuccess(this);
            }
        }
    }

    /**
     * Chooses what the target shows on failure. The fallback is tried only when the model is null,
     * then the error drawable, then the placeholder. For example, with a null model, no fallback
     * and an error drawable set, the error drawable is shown. Nothing is shown when the
     * coordinator refuses status changes.
     */
    private void showPlaceholderDrawable() {
        synchronized (this) {
            Drawable drawable = null;
            int i = (this.requestCoordinator == null || this.requestCoordinator.canNotifyStatusChanged(this)) ? 1 : 0;
            if (i != 0) {
                if (this.model == null) {
                    if (this.fallbackDrawable == null) {
                        // Options supply a drawable directly or through a resource id. Only ids
                        // above 0 are resolved, and the result is cached in the field.
                        this.fallbackDrawable = this.requestOptions.getFallbackDrawable();
                        if (this.fallbackDrawable == null && this.requestOptions.getFallbackId() > 0) {
                            this.fallbackDrawable = getDrawable(this.requestOptions.getFallbackId());
                        }
                    }
                    drawable = this.fallbackDrawable;
                }
                if (drawable == null) {
                    drawable = getErrorDrawable();
                }
                Drawable shown = drawable;
                if (drawable == null) {
                    shown = getPlaceholderDrawable();
                }
                this.target.onLoadFailed(shown);
            }
        }
    }

    /**
     * Two requests count as equivalent when override size, model (null-safe), transcode class,
     * options and priority match, and their listener lists are the same size. Listener identity is
     * not compared, and a null list counts as size 0.
     */
    @Override
    public boolean isEquivalentTo(Request object) {
        boolean z = false;
        synchronized (this) {
            if (object instanceof ImageRequest) {
                ImageRequest imageRequest = (ImageRequest) object;
                synchronized (imageRequest) {
                    if (this.overrideWidth == imageRequest.overrideWidth && this.overrideHeight == imageRequest.overrideHeight && BitmapUtil.bothNullOrEqual(this.model, imageRequest.model) && this.transcodeClass.equals(imageRequest.transcodeClass) && this.requestOptions.equals(imageRequest.requestOptions) && this.priority == imageRequest.priority) {
                        boolean z2;
                        // Java monitors are reentrant, so re-locking both objects already held
                        // here succeeds at once.
                        synchronized (this) {
                            synchronized (imageRequest) {
                                z2 = (this.requestListeners == null ? 0 : this.requestListeners.size()) == (imageRequest.requestListeners == null ? 0 : imageRequest.requestListeners.size());
                            }
                        }
                        if (z2) {
                            z = true;
                        }
                    }
                }
            }
        }
        return z;
    }

    @Override
    public void clear() {
        synchronized (this) {
            verifyNotCallingCallbacks();
            this.stateVerifier.checkNotLocked();
            if (this.status == Status2.CLEARED) {
                return;
            }
            verifyNotCallingCallbacks();
            this.stateVerifier.checkNotLocked();
            this.target.removeCallback(this);
            if (this.loadStatus != null) {
                this.loadStatus.cancel();
                this.loadStatus = null;
            }
            if (this.resource != null) {
                releaseResource(this.resource);
            }
            // With no coordinator, the target is always told the load was cleared.
            if (this.requestCoordinator == null || this.requestCoordinator.canNotifyCleared(this)) {
                this.target.onLoadCleared(getPlaceholderDrawable());
            }
            this.status = Status2.CLEARED;
        }
    }

    @Override
    public void begin() {
        synchronized (this) {
            verifyNotCallingCallbacks();
            this.stateVerifier.checkNotLocked();
            this.startTime = LogTime.getLogTime();
            // A null model fails at once without a size lookup. Valid override dimensions are
            // copied first so the failure carries a size. The failure is graded 5 when there is no
            // error drawable and 3 when there is one.
            if (this.model == null) {
                if (BitmapUtil.isValidDimensions(this.overrideWidth, this.overrideHeight)) {
                    this.width = this.overrideWidth;
                    this.height = this.overrideHeight;
                }
                handleLoadFailure(new GlideException(NativeBridge.getString(24523)), getErrorDrawable() == null ? 5 : 3);
            } else if (this.status == Status2.RUNNING) {
                throw new IllegalArgumentException(NativeBridge.getString(24524));
            } else if (this.status == Status2.COMPLETE) {
                // A completed request delivers its held resource again, labelled as coming from
                // the memory cache, and no new load starts.
                onResourceReady(this.resource, com.bumptech.glide.load.DataSource.MEMORY_CACHE);
            } else {
                this.status = Status2.WAITING_FOR_SIZE;
                // With valid override dimensions the size is ready synchronously. Otherwise the
                // target calls onSizeReady later.
                if (BitmapUtil.isValidDimensions(this.overrideWidth, this.overrideHeight)) {
                    onSizeReady(this.overrideWidth, this.overrideHeight);
                } else {
                    this.target.getSize(this);
                }
                // onSizeReady and a synchronous engine answer can move status to COMPLETE or
                // FAILED before this point. The loading placeholder is shown only when the request
                // is still waiting or running.
                if (this.status == Status2.RUNNING || this.status == Status2.WAITING_FOR_SIZE) {
                    int i = (this.requestCoordinator == null || this.requestCoordinator.canNotifyStatusChanged(this)) ? 1 : 0;
                    if (i != 0) {
                        this.target.onLoadStarted(getPlaceholderDrawable());
                    }
                }
                if (isLoggable) {
                    LogTime.getElapsedMillis(this.startTime);
                }
            }
        }
    }

    @Override
    public void onSizeReady(int i, int i2) {
        synchronized (this) {
            this.stateVerifier.checkNotLocked();
            if (isLoggable) {
                LogTime.getElapsedMillis(this.startTime);
            }
            if (this.status != Status2.WAITING_FOR_SIZE) {
                return;
            }
            this.status = Status2.RUNNING;
            // Each dimension is scaled by the options' multiplier and rounded. For example, 200 ×
            // 0.5 gives 100, and 3 × 0.5 = 1.5 rounds to 2. Integer.MIN_VALUE is passed through
            // unscaled.
            float y = this.requestOptions.getSizeMultiplier();
            this.width = i != Integer.MIN_VALUE ? Math.round(((float) i) * y) : i;
            this.height = i2 != Integer.MIN_VALUE ? Math.round(((float) i2) * y) : i2;
            if (isLoggable) {
                LogTime.getElapsedMillis(this.startTime);
            }
            this.loadStatus = this.engine.load(this.glideContext, this.model, this.requestOptions.getSignature(), this.width, this.height, this.requestOptions.getResourceClass(), this.transcodeClass, this.priority, this.requestOptions.getDiskCacheStrategy(), this.requestOptions.getTransformations(), this.requestOptions.isTransformationRequired(), !this.requestOptions.isTransformationSet(), this.requestOptions.getOptions(), this.requestOptions.isMemoryCacheable(), this.requestOptions.getUseUnlimitedSourceGeneratorsPool(), this.requestOptions.getUseAnimationPool(), this.requestOptions.getOnlyRetrieveFromCache(), this, this.executor);
            // The engine may complete or fail synchronously through this request's callbacks. That
            // changes status and nulls loadStatus, so a handle returned after that is discarded
            // rather than kept as a pending load.
            if (this.status != Status2.RUNNING) {
                this.loadStatus = null;
            }
            if (isLoggable) {
                LogTime.getElapsedMillis(this.startTime);
            }
        }
    }

    /**
     * The engine's completion callback, also reused by begin for COMPLETE requests. A null
     * resource, a null payload or a payload not assignable to transcodeClass releases the resource
     * if one was given and fails the request. A valid payload goes to notifyReady, unless the
     * coordinator refuses to set the image; then it is released and the request is still marked
     * COMPLETE without notifying the target.
     */
    public synchronized void onResourceReady(SizedResource<?> sizedResource, com.bumptech.glide.load.DataSource dataSource) {
        this.stateVerifier.checkNotLocked();
        this.loadStatus = null;
        if (sizedResource == null) {
            onLoadFailed(new GlideException(NativeBridge.getString(24525) + this.transcodeClass + NativeBridge.getString(24526)));
        } else {
            Object obj = sizedResource.get();
            if (obj == null || !this.transcodeClass.isAssignableFrom(obj.getClass())) {
                releaseResource(sizedResource);
                StringBuilder stringBuilder = new StringBuilder(NativeBridge.getString(24527));
                stringBuilder.append(this.transcodeClass).append(NativeBridge.getString(24528)).append(obj != null ? (Object) obj.getClass() : (Object) NativeBridge.getString(24529)).append(NativeBridge.getString(24530)).append(obj).append(NativeBridge.getString(24531)).append(sizedResource).append(NativeBridge.getString(24532)).append(obj != null ? NativeBridge.getString(24533) : NativeBridge.getString(24534));
                onLoadFailed(new GlideException(stringBuilder.toString()));
            } else if (this.requestCoordinator == null || this.requestCoordinator.canSetImage(this)) {
                notifyReady((SizedResource<R>) sizedResource, (R) obj, dataSource);
            } else {
                releaseResource(sizedResource);
                this.status = Status2.COMPLETE;
            }
        }
    }

    /**
     * Guards against clear, begin or recycle being called from inside a listener or target
     * callback.
     */
    private void verifyNotCallingCallbacks() {
        if (this.isCallingCallbacks) {
            throw new IllegalStateException(NativeBridge.getString(24510));
        }
    }

    /**
     * Resolved lazily and cached. A direct drawable is preferred, then a positive resource id;
     * otherwise the result is null.
     */
    private Drawable getErrorDrawable() {
        if (this.errorDrawable == null) {
            this.errorDrawable = this.requestOptions.getErrorPlaceholder();
            if (this.errorDrawable == null && this.requestOptions.getErrorId() > 0) {
                this.errorDrawable = getDrawable(this.requestOptions.getErrorId());
            }
        }
        return this.errorDrawable;
    }

    private Drawable getPlaceholderDrawable() {
        if (this.placeholderDrawable == null) {
            this.placeholderDrawable = this.requestOptions.getPlaceholderDrawable();
            if (this.placeholderDrawable == null && this.requestOptions.getPlaceholderId() > 0) {
                this.placeholderDrawable = getDrawable(this.requestOptions.getPlaceholderId());
            }
        }
        return this.placeholderDrawable;
    }

    /**
     * True when there is no coordinator or none of its requests has a resource yet.
     */
    private boolean canNotifyStatusChanged() {
        return this.requestCoordinator == null || !this.requestCoordinator.isAnyResourceSet();
    }

    private Drawable getDrawable(int i) {
        // The theme from the options wins; the context's theme is used only when the options set
        // none.
        return DrawableLoader.getDrawable2(this.glideContext, i, this.requestOptions.getTheme() != null ? this.requestOptions.getTheme() : this.context.getTheme());
    }

    private void releaseResource(SizedResource<?> sizedResource) {
        // Hands the resource back to the engine and drops this request's reference.
        this.engine.release(sizedResource);
        this.resource = null;
    }

    @Override
    public synchronized void recycle() {
        verifyNotCallingCallbacks();
        this.context = null;
        this.glideContext = null;
        this.model = null;
        this.transcodeClass = null;
        this.requestOptions = null;
        this.overrideWidth = -1;
        this.overrideHeight = -1;
        this.target = null;
        this.requestListeners = null;
        this.requestListener = null;
        this.requestCoordinator = null;
        this.transitionFactory = null;
        this.loadStatus = null;
        this.fallbackDrawable = null;
        this.placeholderDrawable = null;
        this.errorDrawable = null;
        this.width = -1;
        this.height = -1;
        this.exception = null;
        POOL.release(this);
    }

    @Override
    public synchronized boolean isCleared() {
        return this.status == Status2.CLEARED;
    }

    @Override
    public synchronized boolean isComplete() {
        return this.status == Status2.COMPLETE;
    }

    @Override
    public MutationGuard getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public synchronized boolean isRunning() {
        return this.status == Status2.RUNNING || this.status == Status2.WAITING_FOR_SIZE;
    }

    @Override
    public synchronized void pause() {
        if (isRunning()) {
            clear();
        }
    }

    @Override
    public synchronized boolean isAnyResourceSet() {
        return this.status == Status2.COMPLETE;
    }

    public synchronized void onLoadFailed(GlideException loadException) {
        // Engine failures are always graded at severity 5.
        handleLoadFailure(loadException, 5);
    }

    /**
     * PENDING after init; WAITING_FOR_SIZE then RUNNING during a load; COMPLETE or FAILED on the
     * result; CLEARED after clear or pause.
     */
    private enum Status2 {
        PENDING,
        RUNNING,
        WAITING_FOR_SIZE,
        COMPLETE,
        FAILED,
        CLEARED
    }
}
