/*
 * Runs one camera capture session through a lock-guarded state machine. open accepts only
 * INITIALIZED, moves to GET_SURFACE and acquires the deferred surfaces asynchronously.
 * configureSession then pairs them with real surfaces, moves to OPENING and asks the session
 * factory to open the session. The inner StateCallback's onConfigured moves to OPENED, stores the
 * session, sends one-shot captures derived from the pending repeating request, starts that request
 * and flushes captures queued during the open. Close and configure-failure events end in release,
 * which marks RELEASED, frees the surfaces and completes any attached completer.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Surface;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class CaptureSessionManager {
    public SessionFactory sessionFactory;
    public SyncCaptureSession captureSession;
    /**
     * Repeating request from setRepeatingRequest. It is kept even before the session opens, so
     * that onConfigured can start it. submitCaptures and applyCaptureTemplate reuse its options
     * and surfaces.
     */
    public volatile OptionsConfig pendingRequest;
    /**
     * Set by startRepeating from the anchors collected from the repeating request. submitCaptures
     * merges it into every one-shot capture, so it stays null until a repeating request has been
     * started.
     */
    public volatile Option sessionOptions;
    public ExecutableFuture<Void> openFuture;
    /**
     * Completer stored by attachCompleter. release completes it with null and clears it, after
     * which another completer may be attached.
     */
    public CompleterFutures.Completer<Void> openCompleter;
    /**
     * Guards state, pendingCaptures and the open and configure steps. The session callbacks and
     * the open failure handler take this same lock.
     */
    public final Object lock = new Object();
    /**
     * Captures accepted before OPENED. flushPendingCaptures drains them and clears the list even
     * when submission fails.
     */
    private final List<RequestConfig> pendingCaptures = new ArrayList<>();
    /**
     * Appended as the last callback of each repeating request by startRepeating; it ignores
     * completed results.
     */
    private final CameraCaptureSession.CaptureCallback noOpCallback =
            new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session,
                        CaptureRequest request, TotalCaptureResult result) { }
            };
    /**
     * Maps each deferred surface to the surface acquired for it and is rebuilt by
     * configureSession. A capture whose targets are not all keys here is skipped, and
     * setRepeatingRequest starts a request only when all its surfaces are present.
     */
    private Map<DeferredSurface, Surface> surfaceMap = new HashMap<>();
    /**
     * Copy of the surfaces passed to open, in the order of the acquired surface list, so that
     * indexes pair up in configureSession. release frees and clears it.
     */
    public List<DeferredSurface> configuredStreams = Collections.emptyList();
    public SessionState state = SessionState.UNINITIALIZED;
    private final StateCallback stateCallback;

    /**
     * Builds one composite callback. Each filter becomes one entry: null for a null filter, its
     * single adapter used directly, or a composite when it yields zero or several. The extra
     * callbacks follow in order. Example: filters [a, b] plus noOpCallback give [cb(a), cb(b),
     * noOpCallback].
     */
    private CameraCaptureSession.CaptureCallback combineCallbacks(
            List<EventListener> filters,
            CameraCaptureSession.CaptureCallback... callbacks) {
        List<CameraCaptureSession.CaptureCallback> allCallbacks =
                new ArrayList<>(filters.size() + callbacks.length);

        for (EventListener filter : filters) {
            CameraCaptureSession.CaptureCallback callback;
            if (filter == null) {
                callback = null;
            } else {
                List<CameraCaptureSession.CaptureCallback> filterCallbacks = new ArrayList<>();
                CameraRequests.addCallback(filter, filterCallbacks);

                if (filterCallbacks.size() == 1) {
                    callback = filterCallbacks.get(0);
                } else {
                    callback = new CameraRequests.CompositeCallback(filterCallbacks);
                }
            }
            allCallbacks.add(callback);
        }

        Collections.addAll(allCallbacks, callbacks);

        return new CameraRequests.CompositeCallback(allCallbacks);
    }

    /**
     * Folds the options of every config into one bundle, stored with OPTIONAL priority, where the
     * first value seen for a key wins. Example: configs {k=1} then {k=2, j=3} give {k=1, j=3}, and
     * k=2 is not stored. An empty list yields the empty bundle.
     */
    private static Option mergeOptions(final List<RequestConfig> configs) {
        OptionsBundle optionsBundle = OptionsBundle.create();

        for (RequestConfig config : configs) {
            Option options = config.getOptions();
            for (Option.Key key : options.listOptions()) {
                Object value = options.retrieveOption(key, null);
                if (optionsBundle.containsOption(key)) {
                    Object existingValue = optionsBundle.retrieveOption(key, null);
                    if (!Objects.equals(existingValue, value)) {
                         StringBuilders.create(NativeBridge.___78(10204)).append(key.getId())
                                 .append(NativeBridge.___78(10205)).append(value).append(
                                         NativeBridge.___78(10206)).append(existingValue).toString();
                    }
                } else {
                    optionsBundle.insertOption(key, Option.Priority.OPTIONAL, value);
                }
            }
        }
        return optionsBundle;
    }

    /**
     * Runs on the factory executor once surfaces are acquired and does work only in GET_SURFACE.
     * Problems come back as failed futures, not thrown exceptions. UNINITIALIZED, INITIALIZED and
     * OPENED give IllegalStateException. The other states give CancellationException, which open's
     * failure handler treats as no reason to release.
     */
    private ExecutableFuture<Void> configureSession(
            List<Surface> surfaces,
            OptionsConfig optionsConfig,
            CameraDevice device) {
        synchronized (lock) {
            switch (state) {
                case GET_SURFACE:
                    try {
                        // Runs the configured streams as reversible steps. A StepFailedException
                        // empties the stream list and fails the open with that exception.
                        TaskUtils.executeAllOrRollBack((List) configuredStreams);
                    } catch (ReversibleStep.StepFailedException e) {
                        configuredStreams.clear();
                        return Futures.immediateFailedFuture(e);
                    }

                    surfaceMap.clear();
                    // Pairs streams and surfaces by index, so the acquired list must follow the
                    // order of configuredStreams and be no longer than it.
                    for (int i = 0; i < surfaces.size(); i++) {
                        surfaceMap.put(configuredStreams.get(i), surfaces.get(i));
                    }
                    // One surface shared by two deferred surfaces gets a single output. The
                    // HashSet does not keep the original order.
                    List<Surface> uniqueSurfaces = new ArrayList<>(new HashSet<>(surfaces));

                    // Set before openSession so that onConfigured, which proceeds only from
                    // OPENING, accepts the session.
                    state = SessionState.OPENING;

                    SyncCaptureSession.StateCallback[] callbacks =
                            new SyncCaptureSession.StateCallback[] {
                                stateCallback, new CompositeSessionCallback.StateCallbackAdapter(optionsConfig.getCallback())
                            };

                    CompositeSessionCallback combinedCallback =
                            new CompositeSessionCallback(
                                    Arrays.asList(callbacks));

                    Option configOptions = optionsConfig.getOptions();
                    List<RequestConfig> configs =
                            new ConfigAccessor(configOptions)
                                    .getEventCallbacks(IntentFactory.empty())
                                    .toBuilder().collectItems();

                    // The session request starts from the caller's request, and the options of
                    // each collected item are merged into it in turn.
                    RequestConfig.Builder requestBuilder =
                            RequestConfig.Builder.from(optionsConfig.getRequest());

                    for (RequestConfig config : configs) {
                        Option requestOptions = config.getOptions();
                        requestBuilder.mergeOptions(requestOptions);
                    }

                    List<OutputConfigCompat.OutputConfig> outputConfigs = new ArrayList<>();
                    for (Surface surface : uniqueSurfaces) {
                        outputConfigs.add(new SurfaceOutputConfig(surface));
                    }
                    SessionConfig sessionConfig =
                                    sessionFactory.createSession(
                                            0, outputConfigs, combinedCallback);

                    try {
                        // If the basic request builds to null, the session opens without a session
                        // request. A CameraAccessException fails the open instead.
                        CaptureRequest request =
                                CameraRequests.buildBasicRequest(
                                        requestBuilder.build(), device);
                        if (request != null) {
                            sessionConfig.setSessionRequest(request);
                        }
                    } catch (CameraAccessException e) {
                        return Futures.immediateFailedFuture(e);
                    }
                    return sessionFactory.openSession(device, sessionConfig);
                case UNINITIALIZED:
                case INITIALIZED:
                case OPENED:
                    return Futures.immediateFailedFuture(new IllegalStateException(
                                    NativeBridge.___78(10208) + state));
                default:
                    return Futures.immediateFailedFuture(new CancellationException(
                            NativeBridge.___78(10207) + state));
            }
        }
    }

    /**
     * A second call returns at once. It takes no lock itself; the state callbacks and the open
     * failure handler call it while holding the lock. It marks RELEASED first, drops the session
     * reference, releases every configured stream and completes the attached completer with null.
     */
    public void release() {
        if (state == SessionState.RELEASED) {
            return;
        }

        state = SessionState.RELEASED;

        captureSession = null;

        for (DeferredSurface deferredSurface : configuredStreams) {
            deferredSurface.release();
        }
        configuredStreams.clear();

        if (openCompleter != null) {
            openCompleter.set(null);
            openCompleter = null;
        }
    }

    /**
     * Builds one batch of one-shot captures and submits it on the open session, so captureSession
     * must be set. A config is skipped when it has no target surfaces or names one missing from
     * surfaceMap. Each accepted config merges, in this order, the repeating request's options,
     * then sessionOptions, then its own options. A CameraAccessException only dumps the stack.
     */
    public void submitCaptures(List<RequestConfig> configs) {
        if (configs.isEmpty()) {
            return;
        }
        try {
            CaptureCallbackDispatcher mCaptureCallbackDispatcher =
                    new CaptureCallbackDispatcher();
            List<CaptureRequest> requests = new ArrayList<>();

            for (RequestConfig requestConfig : configs) {
                if (requestConfig.getInterceptors().isEmpty()) {
                    continue;
                }

                boolean surfacesSupported = true;
                for (DeferredSurface deferredSurface : requestConfig.getInterceptors()) {
                    if (!surfaceMap.containsKey(deferredSurface)) {
                        String message = NativeBridge.___78(10209)
                                + deferredSurface;
                        surfacesSupported = false;
                        break;
                    }
                }

                if (!surfacesSupported) {
                    continue;
                }

                RequestConfig.Builder requestBuilder =
                        RequestConfig.Builder.from(requestConfig);
                if (pendingRequest != null) {
                    requestBuilder.mergeOptions(pendingRequest.getRequest().getOptions());
                }
                if (sessionOptions != null) {
                    requestBuilder.mergeOptions(sessionOptions);
                }
                requestBuilder.mergeOptions(requestConfig.getOptions());

                CaptureRequest request =
                        CameraRequests.buildRequest(
                                requestBuilder.build(),
                                captureSession.getDevice(),
                                surfaceMap);

                if (request == null) {
                    return;
                }

                List<CameraCaptureSession.CaptureCallback> filterCallbacks = new ArrayList<>();

                for (EventListener eventListener : requestConfig.getFilters()) {
                    CameraRequests.addCallback(eventListener, filterCallbacks);
                }

                // If the built request is already in the map, the later config's callbacks go
                // before the earlier ones.
                List<CameraCaptureSession.CaptureCallback> existingCallbacks =
                        mCaptureCallbackDispatcher.callbacksByRequest.get(request);

                if (existingCallbacks != null) {
                    List<CameraCaptureSession.CaptureCallback> mergedList =
                            new ArrayList<>(filterCallbacks.size() + existingCallbacks.size());
                    mergedList.addAll(filterCallbacks);
                    mergedList.addAll(existingCallbacks);
                    mCaptureCallbackDispatcher.callbacksByRequest.put(request, mergedList);
                } else {
                    mCaptureCallbackDispatcher.callbacksByRequest.put(request, filterCallbacks);
                }

                requests.add(request);
            }

            if (!requests.isEmpty()) {
                captureSession.submitRequests(requests, mCaptureCallbackDispatcher);
            }

        } catch (CameraAccessException e) {
            e.getMessage();
            Thread.dumpStack();
        }
    }

    public CaptureSessionManager() {
        state = SessionState.INITIALIZED;
        stateCallback = new StateCallback();
    }

    /**
     * Each dropped config's listeners get onCaptureCancelled before the list is cleared. Not
     * synchronized.
     */
    public void clearPendingCaptures() {
        if (!pendingCaptures.isEmpty()) {
            for (RequestConfig requestConfig : pendingCaptures) {
                for (EventListener eventListener : requestConfig.getFilters()) {
                    eventListener.onCaptureCancelled();
                }
            }
            pendingCaptures.clear();
        }
    }

    /**
     * Returns a read-only view, not a copy, so it reflects later queueing and clearing.
     */
    public List<RequestConfig> getPendingCaptures() {
        synchronized (lock) {
            return Collections.unmodifiableList(pendingCaptures);
        }
    }

    /**
     * In OPENED, new captures are sent at once. While opening, they wait until onConfigured
     * flushes them, which happens after the repeating request starts. Closing or released states
     * and UNINITIALIZED reject them with IllegalStateException.
     */
    public void queueCaptures(List<RequestConfig> configs) {
        synchronized (lock) {
            switch (state) {
                case OPENED:
                    pendingCaptures.addAll(configs);
                    flushPendingCaptures();
                    break;
                case INITIALIZED:
                case GET_SURFACE:
                case OPENING:
                    pendingCaptures.addAll(configs);
                    break;
                case RELEASING:
                case RELEASED:
                case CLOSED:
                    throw new IllegalStateException(
                            NativeBridge.___78(10210));
                case UNINITIALIZED:
                    throw new IllegalStateException(
                            NativeBridge.___78(10211)
                                    + state);
            }
        }
    }

    /**
     * Sends the whole queue as one batch. The finally clears the queue even if submission throws,
     * so a failed batch is not sent again.
     */
    public void flushPendingCaptures() {
        if (pendingCaptures.isEmpty()) {
            return;
        }
        try {
            submitCaptures(pendingCaptures);
        } finally {
            pendingCaptures.clear();
        }
    }

    /**
     * Does nothing without a pending repeating request. Otherwise it recomputes sessionOptions
     * from the collected anchors, merges them into the request, builds it against surfaceMap and
     * sets it repeating with the request's filter callbacks plus noOpCallback. It reads
     * captureSession, so its callers here call it only once the session is OPENED.
     */
    public void startRepeating() {
        if (pendingRequest == null) {
            return;
        }

        RequestConfig requestConfig = pendingRequest.getRequest();

        try {
            RequestConfig.Builder requestBuilder =
                    RequestConfig.Builder.from(requestConfig);

            Option configOptions = pendingRequest.getOptions();
            List<RequestConfig> configs =
                    new ConfigAccessor(configOptions)
                            .getEventCallbacks(IntentFactory.empty())
                            .toBuilder().collectAnchors();

            sessionOptions = mergeOptions(configs);

            if (sessionOptions != null) {
                requestBuilder.mergeOptions(sessionOptions);
            }

            CaptureRequest request =
                    CameraRequests.buildRequest(
                            requestBuilder.build(),
                            captureSession.getDevice(),
                            surfaceMap);

            // A request that builds to null returns here, but sessionOptions has already been
            // replaced.
            if (request == null) {
                return;
            }

            CameraCaptureSession.CaptureCallback callbacks =
                    combineCallbacks(requestConfig.getFilters(), noOpCallback);
            captureSession.setRepeatingRequest(request, callbacks);
        } catch (CameraAccessException e) {
            e.getMessage();
            Thread.dumpStack();
        }
    }

    /**
     * Stores the completer that release later completes. Only one completer may be attached at a
     * time: the check on openCompleter rejects a second until release clears it. Returns a text
     * label built around this manager.
     */
    public Object attachCompleter(CompleterFutures.Completer<Void> completer) throws Exception {
        synchronized (lock) {
            MediaSessionCompat.checkState(openCompleter == null, NativeBridge.___78(10212));
            openCompleter = completer;
            return NativeBridge.___78(10213)
                    + this + NativeBridge.___78(10214);
        }
    }

    /**
     * Starts an open only from INITIALIZED; any other state gets an already failed future. It
     * moves to GET_SURFACE, copies the requested surfaces and keeps the factory. It then chains
     * surface acquisition, with a 5000 ms timeout, into configureSession on the factory executor.
     */
    public ExecutableFuture<Void> open(
            final OptionsConfig optionsConfig,
            final CameraDevice cameraDevice,
            final SessionFactory sessionFactory) {
        synchronized (lock) {
            switch (state) {
                case INITIALIZED:
                    break;
                case OPENED:
                case UNINITIALIZED:
                case RELEASED:
                case RELEASING:
                case GET_SURFACE:
                case OPENING:
                case CLOSED:
                    String message = NativeBridge.___78(10215) + state;
                    return Futures.immediateFailedFuture(
                            new IllegalStateException(
                                    NativeBridge.___78(10216) + state));
            }
            state = SessionState.GET_SURFACE;

            List<DeferredSurface> surfaces = optionsConfig.getSurfaces();
            configuredStreams = new ArrayList<>(surfaces);
            this.sessionFactory = sessionFactory;

            FutureChain<Void> chain =
                    FutureChain.from(sessionFactory.acquireSurfaces(configuredStreams, 5000L))
                            .transform(
                                            surfaceList ->
                                                    configureSession(
                                                            surfaceList,
                                                            optionsConfig,
                                                            cameraDevice),
                                            this.sessionFactory.getExecutor());

            // On failure, the factory's pending work is cancelled first. Then, under the lock, a
            // failure that is not a cancellation releases the manager only in OPENING, CLOSED or
            // RELEASING; every other state is left unchanged.
            FutureUtils.addCallback(chain, new ResultCallback3() {
                @Override
                public void onSuccess(Object result) { }

                @Override
                public void onFailure(Throwable t) {
                    CaptureSessionManager.this.sessionFactory.cancelPending();

                    synchronized (CaptureSessionManager.this.lock) {
                        switch (CaptureSessionManager.this.state) {
                            case INITIALIZED:
                            case GET_SURFACE:
                            case OPENED:
                                break;
                            case UNINITIALIZED:
                            case RELEASED:
                                break;
                            case OPENING:
                            case CLOSED:
                            case RELEASING:
                                if (t instanceof CancellationException) {
                                    break;
                                }
                                String message =
                                        NativeBridge.___78(5879)
                                                + CaptureSessionManager.this.state;
                                CaptureSessionManager.this.release();
                                break;
                        }
                    }
                }
            }, this.sessionFactory.getExecutor());

            return chain;
        }
    }

    /**
     * Before the session is OPENED, the request is only stored and onConfigured starts it. In
     * OPENED it is stored and started at once, unless one of its surfaces is missing from
     * surfaceMap; then it stays stored but is not started. Closing or released states and
     * UNINITIALIZED throw.
     */
    public void setRepeatingRequest(OptionsConfig request) {
        synchronized (lock) {
            switch (state) {
                case INITIALIZED:
                case GET_SURFACE:
                case OPENING:
                    pendingRequest = request;
                    break;
                case OPENED:
                    pendingRequest = request;

                    if (!surfaceMap.keySet().containsAll(request.getSurfaces())) {
                        return;
                    }

                    startRepeating();
                    break;
                case RELEASING:
                case RELEASED:
                case CLOSED:
                    throw new IllegalStateException(NativeBridge.___78(10217));
                case UNINITIALIZED:
                    throw new IllegalStateException(NativeBridge.___78(10218)
                            + state);
            }
        }
    }

    /**
     * Rewrites one-shot configs for the open session: each copy gets retry count 1 and also
     * targets every surface of the pending repeating request. pendingRequest must be non-null, and
     * onConfigured checks that before calling. Example: a repeating request on surfaces p and v
     * makes each copy target p and v as well as its own surfaces.
     */
    public List<RequestConfig> applyCaptureTemplate(List<RequestConfig> requests) {
        List<RequestConfig> configs = new ArrayList<>();
            for (RequestConfig requestConfig : requests) {
                RequestConfig.Builder requestConfigBuilder = RequestConfig.Builder.from(requestConfig);
                requestConfigBuilder.setRetryCount(1);
                for (DeferredSurface interceptor : pendingRequest.getRequest().getInterceptors()) {
                    requestConfigBuilder.addInterceptor(interceptor);
                }
                configs.add(requestConfigBuilder.build());
            }
        return configs;
    }

    /**
     * Receives the session's lifecycle events. Each handler takes the manager's lock, so none runs
     * at the same time as the locked sections of open, queueCaptures or setRepeatingRequest.
     */
    final class StateCallback extends SyncCaptureSession.StateCallback {
        public StateCallback() { }

        /**
         * A closed session releases the manager from any state except UNINITIALIZED, which throws.
         */
        @Override
        public void onClosed(SyncCaptureSession session) {
            synchronized (lock) {
                if (state == SessionState.UNINITIALIZED) {
                    throw new IllegalStateException(
                            NativeBridge.___78(5690)
                                    + state);
                }
                release();
            }
        }

        /**
         * Releases only when the manager was OPENING, CLOSED or RELEASING. RELEASED ignores the
         * event, and the earlier states and OPENED throw.
         */
        @Override
        public void onConfigureFailed(SyncCaptureSession session) {
            synchronized (lock) {
                switch (state) {
                    case OPENING:
                    case CLOSED:
                    case RELEASING:
                        release();
                        break;
                    case RELEASED:
                        break;
                    case UNINITIALIZED:
                    case INITIALIZED:
                    case GET_SURFACE:
                    case OPENED:
                        throw new IllegalStateException(
                                NativeBridge.___78(5691)
                                        + state);
                }
                String msg = NativeBridge.___78(5692) + state;
            }
        }

        @Override
        public void onConfigured(SyncCaptureSession session) {
            synchronized (lock) {
                switch (state) {
                    case OPENING:
                        state = SessionState.OPENED;
                        captureSession = session;

                        if (pendingRequest != null) {
                            Option configOptions = pendingRequest.getOptions();
                            List<RequestConfig> configs =
                                    new ConfigAccessor(configOptions)
                                            .getEventCallbacks(IntentFactory.empty())
                                            .toBuilder().collectOptions();
                            if (!configs.isEmpty()) {
                                List<RequestConfig> templateConfigs = applyCaptureTemplate(configs);
                                submitCaptures(templateConfigs);
                            }
                        }

                        startRepeating();
                        flushPendingCaptures();
                        break;
                    case CLOSED:
                        captureSession = session;
                        break;
                    case RELEASING:
                        session.close();
                        break;
                    case UNINITIALIZED:
                    case INITIALIZED:
                    case GET_SURFACE:
                    case OPENED:
                    case RELEASED:
                        throw new IllegalStateException(
                                NativeBridge.___78(5693) + state);
                }
                String message = NativeBridge.___78(5694) + state;
            }
        }

        /**
         * Only checks the state; UNINITIALIZED throws.
         */
        @Override
        public void onReady(SyncCaptureSession session) {
            synchronized (lock) {
                if (state == SessionState.UNINITIALIZED) {
                    throw new IllegalStateException(
                            NativeBridge.___78(5696)
                                    + state);
                }
                String message = NativeBridge.___78(5695) + state;
            }
        }
    }

    /**
     * Moves made in this class: the constructor sets INITIALIZED, open sets GET_SURFACE,
     * configureSession sets OPENING, onConfigured sets OPENED, and release sets RELEASED from any
     * state.
     */
    enum SessionState {
        UNINITIALIZED,
        INITIALIZED,
        GET_SURFACE,
        OPENING,
        OPENED,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
