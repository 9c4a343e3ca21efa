/*
 * Relays session events in two directions. CompositeSessionCallback forwards each
 * SyncCaptureSession event to the callbacks in its own copy of the list it was built with.
 * StateCallbackAdapter turns SyncCaptureSession events into calls on plain
 * CameraCaptureSession.StateCallback objects by unwrapping the compat session.
 */
package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every session callback to a list of {@link SyncCaptureSession.StateCallback} objects.
 */
public final class CompositeSessionCallback extends SyncCaptureSession.StateCallback {
    /**
     * This copy is filled once by the constructor and never changed afterwards, so later changes
     * to the caller's list do not affect which callbacks receive events.
     */
    private final List<SyncCaptureSession.StateCallback> callbacks = new ArrayList<>();

    public CompositeSessionCallback(List<SyncCaptureSession.StateCallback> callbacks) {
        this.callbacks.addAll(callbacks);
    }

    static class StateCallbackAdapter extends SyncCaptureSession.StateCallback {
        private final CameraCaptureSession.StateCallback delegate;

        /**
         * The delegate is chosen once. An empty list gets a no-op callback, a single callback is
         * used directly without a wrapping list, and two or more callbacks are combined in a
         * SessionCallbackList.
         */
        public StateCallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            if (callbacks.isEmpty()) {
                delegate = new NoOpSessionCallback();
            } else if (callbacks.size() == 1) {
                delegate = callbacks.get(0);
            } else {
                delegate = new SessionCallbackList(callbacks);
            }
        }

        @Override
        public void onActive(SyncCaptureSession session) {
            // Each adapter method passes session.getCompatSession().unwrap() rather than the
            // SyncCaptureSession, because the delegate takes the camera2 CameraCaptureSession
            // type.
            delegate.onActive(session.getCompatSession().unwrap());
        }

        @Override
        public void onCaptureQueueEmpty(SyncCaptureSession session) {
            delegate.onCaptureQueueEmpty(session.getCompatSession().unwrap());
        }

        @Override
        public void onClosed(SyncCaptureSession session) {
            delegate.onClosed(session.getCompatSession().unwrap());
        }

        @Override
        public void onConfigureFailed(SyncCaptureSession session) {
            delegate.onConfigureFailed(session.getCompatSession().unwrap());
        }

        @Override
        public void onConfigured(SyncCaptureSession session) {
            delegate.onConfigured(session.getCompatSession().unwrap());
        }

        @Override
        public void onReady(SyncCaptureSession session) {
            delegate.onReady(session.getCompatSession().unwrap());
        }

        @Override
        public void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
            // The surface argument is passed through unchanged; only the session is unwrapped.
            delegate.onSurfacePrepared(session.getCompatSession().unwrap(), surface);
        }
    }

    @Override
    public void onActive(SyncCaptureSession session) {
        // Callbacks run synchronously on the caller's thread in list order; if one throws, the
        // callbacks after it are not called for this event.
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onActive(session);
        }
    }

    @Override
    public void onCaptureQueueEmpty(SyncCaptureSession session) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    @Override
    public void onClosed(SyncCaptureSession session) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public void onConfigureFailed(SyncCaptureSession session) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onConfigured(SyncCaptureSession session) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onReady(SyncCaptureSession session) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onReady(session);
        }
    }

    @Override
    public void onSurfacePrepared(SyncCaptureSession session, Surface surface) {
        for (SyncCaptureSession.StateCallback callback : callbacks) {
            callback.onSurfacePrepared(session, surface);
        }
    }
}
