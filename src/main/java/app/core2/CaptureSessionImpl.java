/*
 * Wraps a camera capture session in three roles. It is the factory that builds a SessionConfig
 * with itself as the state callback. It opens the session and hands out its surfaces. It is the
 * callback that records each state change in the shared SessionRegistry before passing it to the
 * caller's delegate. Calls follow an order: createSession sets the delegate, openSession registers
 * the session as opening and starts configuration, and onConfigured or onConfigureFailed then
 * completes the future that openSession returned. cancelPending stays in effect once called and
 * makes later acquireSurfaces and openSession calls fail at once; lock guards this object's fields
 * and registry.lock guards the registry's sets.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Surface;

import app.core.___9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implementation of a {@link SyncCaptureSession}, and the {@link SessionFactory} that opens it.
 */
public class CaptureSessionImpl extends SyncCaptureSession.StateCallback implements SyncCaptureSession, SessionFactory {
    /**
     * Debug output is on only when the platform reports the tag loggable at level 3, which is
     * Log.DEBUG.
     */
    private static final boolean DEBUG = Log.isLoggable(___9.___78(31354), 3);
    public final Handler handler;
    public final SessionRegistry registry;
    /**
     * Set by the first onClosed so the close handling runs only once.
     */
    private boolean released = false;
    /**
     * Combined surface future from the last acquireSurfaces, kept so cancelPending can cancel it.
     */
    private ExecutableFuture<List<Surface>> openFuture;
    public CaptureSessionWrapper captureSession;
    public final Executor executor;
    private final ScheduledExecutorService scheduler;
    /**
     * Set by createSession; every state callback forwards to it without a null check, so
     * createSession must run before any event arrives.
     */
    public SyncCaptureSession.StateCallback delegate;
    public final Object lock = new Object();
    /**
     * Set by cancelPending and never cleared.
     */
    private boolean cancelled = false;
    /**
     * Future returned by openSession; it completes through closeCompleter when configuration
     * succeeds or fails, and onClosed waits on it.
     */
    public ExecutableFuture<Void> closeFuture;
    public CompleterFutures.Completer<Void> closeCompleter;

    public CaptureSessionImpl(SessionRegistry registry, Executor executor,
                       ScheduledExecutorService scheduledExecutorService, Handler handler) {
        this.registry = registry;
        this.handler = handler;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
    }

    /**
     * Returns this object, since it is itself the callback placed in the SessionConfig.
     */
    public SyncCaptureSession.StateCallback getCaptureSession() {
        return this;
    }

    @Override
    public SyncCaptureSession.Compat getCompatSession() {
        MediaSessionCompat.checkNotNull(captureSession);
        return new SyncCaptureSession.Compat(captureSession.unwrap());
    }

    @Override
    public ExecutableFuture<List<Surface>> acquireSurfaces(List<DeferredSurface> deferrableSurfaces,
                                                                    long timeoutMillis) {
        // Checked under lock, so a racing cancelPending either makes this call fail here or finds
        // openFuture set and cancels it.
        synchronized (lock) {
            if (cancelled) {
                return FutureUtils.failedFuture(new CancellationException(___9.___78(31355)));
            }

            Executor executor = this.executor;
            ScheduledExecutorService schExecutor = this.scheduler;

            List<ExecutableFuture<Surface>> surfaceFuture = new ArrayList<>();
            for (DeferredSurface deferrableSurface : deferrableSurfaces) {
                surfaceFuture.add(deferrableSurface.getSurface());
            }

            // Waits for all surface futures together, failing after timeoutMillis, then validates
            // the resolved list on this.executor.
            openFuture = (ExecutableFuture) FutureChain.from(CompleterFutures.create(completer ->
                        TaskUtils.allAsListWithTimeout(surfaceFuture, schExecutor, executor, timeoutMillis, false, completer))
            ).transform(surfaces -> checkSurfaces(deferrableSurfaces,
                    (List<Surface>) (surfaces)),
                    this.executor);

            return FutureUtils.wrap(openFuture);
        }
    }

    /**
     * For [s0, null, s2] the result fails with SurfaceClosedException naming
     * deferrableSurfaces.get(1), the first null; an empty list fails with
     * IllegalArgumentException; any other list is passed through.
     */
    public ExecutableFuture checkSurfaces(List<DeferredSurface> deferrableSurfaces, List<Surface> surfaces) throws Exception {
        if (DEBUG) {
            String msg = ___9.___78(31365) + this + ___9.___78(31366) + ___9.___78(31367);
        }

        if (surfaces.contains(null)) {
            int failingSurfaceIndex = surfaces.indexOf(null);
            return FutureUtils.failedFuture(new DeferredSurface.SurfaceClosedException(
                    ___9.___78(31368) + deferrableSurfaces.get(
                            failingSurfaceIndex)));
        } else if (surfaces.isEmpty()) {
            return FutureUtils.failedFuture(new IllegalArgumentException(___9.___78(31369)));
        } else {
            return FutureUtils.completedFuture(surfaces);
        }
    }

    public void abortCaptures() throws CameraAccessException {
        MediaSessionCompat.checkNotNull(captureSession, ___9.___78(31358));
        captureSession.unwrap().abortCaptures();
    }

    @Override
    public CameraDevice getDevice() {
        MediaSessionCompat.checkNotNull(captureSession);
        return captureSession.unwrap().getDevice();
    }

    /**
     * Requests go through the wrapper with this.executor, so listener callbacks run on that
     * executor; setRepeatingRequest and submitRequests do the same.
     */
    public int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        MediaSessionCompat.checkNotNull(captureSession, ___9.___78(31360));
        return captureSession.capture(request, executor, listener);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        MediaSessionCompat.checkNotNull(captureSession, ___9.___78(31360));
        return captureSession.setRepeatingRequest(request, executor, listener);
    }

    @Override
    public int submitRequests(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        MediaSessionCompat.checkNotNull(captureSession, ___9.___78(31356));
        // captureBurst submits all the requests as one burst.
        return captureSession.captureBurst(requests, executor, listener);
    }

    @Override
    public void close() {
        MediaSessionCompat.checkNotNull(captureSession, ___9.___78(31357));

        synchronized (registry.lock) {
            // Registered as closing before the underlying close, so the registry already lists it
            // when onClosed arrives.
            registry.closingSessions.add(this);
        }
        captureSession.unwrap().close();
    }

    @Override
    public void onConfigured(SyncCaptureSession session) {
        // Moves the session from opening to configured in one locked step, so the registry never
        // lists it in both sets or in neither.
        synchronized (registry.lock) {
            registry.configuredSessions.add(this);
            registry.openingSessions.remove(this);
        }
        delegate.onConfigured(session);
        // The open future completes once the session is configured.
        completeOpen(null);
    }

    /**
     * A null failure completes the openSession future with success; anything else fails it. The
     * completer is read under lock but completed outside it, and if openSession never ran nothing
     * happens.
     */
    private void completeOpen(Throwable failure) {
        CompleterFutures.Completer<Void> completer;
        synchronized (lock) {
            completer = closeCompleter;
        }
        if (completer != null) {
            if (failure == null) {
                completer.set(null);
            } else {
                completer.setException(failure);
            }
        }
    }

    @Override
    public void onConfigureFailed(SyncCaptureSession session) {
        // A failed session is only removed from opening and never added to configured.
        synchronized (registry.lock) {
            registry.openingSessions.remove(this);
        }
        delegate.onConfigureFailed(session);
        completeOpen(new IllegalStateException("Capture session configuration failed"));
    }

    @Override
    public ExecutableFuture<Void> openSession(CameraDevice cameraDevice,
                                                              SessionConfig sessionConfigCompat) {
        // lock is taken before registry.lock here; any code nesting both should keep this order.
        synchronized (lock) {
            if (cancelled) {
                return FutureUtils.failedFuture(new CancellationException(___9.___78(31359)));
            }

            synchronized (registry.lock) {
                registry.openingSessions.add(this);
            }
            CameraDeviceCompat compat =
                    CameraDeviceCompat.create(cameraDevice, handler);

            // createSession runs under lock after the completer is stored, so a configuration
            // callback that fires early blocks in completeOpen until the completer is there. A
            // second openSession fails the state check because closeCompleter is already set.
            closeFuture = CompleterFutures.create(completer -> {
            synchronized (lock) {
                MediaSessionCompat.checkState(closeCompleter == null, ___9.___78(31362));
                closeCompleter = completer;
                compat.createSession(sessionConfigCompat);
                return ___9.___78(31363) + String.valueOf(this) + ___9.___78(31364);
            }

        });

            return FutureUtils.wrap(closeFuture);
        }
    }

    /**
     * Ignores the state and returns an already completed future, so callers continue immediately.
     */
    public ExecutableFuture<Void> awaitState(String state) {
        return FutureUtils.completedFuture(null);
    }

    @Override
    public void onActive(SyncCaptureSession session) {
        delegate.onActive(session);
    }

    @Override
    public void onClosed(SyncCaptureSession session) {
        ExecutableFuture<Void> future = null;
        synchronized (lock) {
            // Only the first onClosed proceeds, and the check requires openSession to have created
            // closeFuture.
            if (!released) {
                released = true;
                MediaSessionCompat.checkNotNull(closeFuture, ___9.___78(31361));
                future = closeFuture;
            }
        }
        if (future != null) {
            // Registry cleanup and the delegate's onClosed wait until the openSession future is
            // done, then run on the background executor.
            future.addListener(() -> {
                registry.onClosed(this);
                delegate.onClosed(session);
            }, AppExecutors.getBackgroundExecutor());
        }
    }

    @Override
    public void onCaptureQueueEmpty(SyncCaptureSession session) {
        delegate.onCaptureQueueEmpty(session);
    }

    @Override
    public void onReady(SyncCaptureSession session) {
        delegate.onReady(session);
    }

    @Override
    public void onSurfacePrepared(SyncCaptureSession session,
            Surface surface) {
        delegate.onSurfacePrepared(session, surface);
    }

    @Override
    public SessionConfig createSession(int sessionType, List<OutputConfigCompat.OutputConfig> outputs,
                                       SyncCaptureSession.StateCallback callback) {
        // The caller's callback hears of this session's events through this object.
        this.delegate = callback;
        return new SessionConfig(sessionType, outputs, this);
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public boolean cancelPending() {
        // Only the first call captures openFuture; it is cancelled in finally, outside lock, so
        // listeners run by the cancellation don't execute while lock is held.
        ExecutableFuture<List<Surface>> openFuture = null;
        try {
            synchronized (lock) {
                if (!cancelled) {
                    if (this.openFuture != null) {
                        openFuture = this.openFuture;
                    }
                    cancelled = true;
                }
                // True only if openSession has not yet created closeFuture, e.g. after
                // acquireSurfaces alone.
                return !hasCloseFuture();
            }
        } finally {
            if (openFuture != null) {
                openFuture.cancel(true);
            }
        }
    }

    public boolean hasCloseFuture() {
        synchronized (lock) {
            return closeFuture != null;
        }
    }
}
