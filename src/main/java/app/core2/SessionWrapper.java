/*
 * Adapts a CameraCaptureSession to the SessionImpl interface, which takes an Executor for
 * callbacks. Each request method wraps the caller's callback in an ExecutorCaptureCallback. It
 * then passes the session a Handler resolved from the stored handlerHolder. The session and holder
 * are fixed at construction.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

public class SessionWrapper implements CaptureSessionCompat.SessionImpl {

    public final CameraCaptureSession session;

    /**
     * A HandlerHolder or a Handler; any other value, including null, means no handler is passed.
     */
    public final Object handlerHolder;

    /**
     * throw null raises a NullPointerException, so a null session fails here rather than on the
     * first request.
     */
    public SessionWrapper(CameraCaptureSession cameraCaptureSession, Object handlerHolder) {
        if (cameraCaptureSession == null) {
            throw null;
        }
        this.session = cameraCaptureSession;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public int setRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // The wrapped callback dispatches to the executor. The session still delivers on the
        // resolved handler's thread.
        return this.session.setRepeatingRequest(captureRequest, new CaptureSessionCompat.ExecutorCaptureCallback(executor, captureCallback), resolveHandler());
    }

    @Override
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Same wrapping as setRepeatingRequest, applied to a list of requests; the session's int
        // result is returned unchanged.
        return this.session.captureBurst(list, new CaptureSessionCompat.ExecutorCaptureCallback(executor, captureCallback), resolveHandler());
    }

    /**
     * Resolved anew on every request. A HandlerHolder wrapping null also yields null.
     */
    private Handler resolveHandler() {
        if (this.handlerHolder instanceof HandlerHolder) {
            return ((HandlerHolder) this.handlerHolder).handler;
        }
        return this.handlerHolder instanceof Handler ? (Handler) this.handlerHolder : null;
    }

    private static class HandlerHolder {

        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }
}
