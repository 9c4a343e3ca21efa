package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Passes each capture-session state event to every callback of a list, in order. */
public final class SessionCallbackList extends CameraCaptureSession.StateCallback {
    private final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();

    /**
     * A null list throws NullPointerException from addAll.
     */
    public SessionCallbackList(List<CameraCaptureSession.StateCallback> callbacks) {
        // Copied here, so later changes to the given list are not seen.
        this.callbacks.addAll(callbacks);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // Each event goes to the callbacks in list order. An exception from one is not caught, so
        // later callbacks miss that event.
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onActive(session);
        }
    }

    @Override
    public void onCaptureQueueEmpty(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onReady(session);
        }
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onSurfacePrepared(session, surface);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (CameraCaptureSession.StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }
}
