package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards capture calls to the session, wrapping callbacks so they run on the given executor.
 */
public class SessionWrapper implements CaptureSessionCompat.SessionImpl {

    public final CameraCaptureSession session;

    /**
     * Must be a HandlerHolder; the capture methods cast it and fail otherwise.
     */
    public final Object handlerHolder;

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
        // holder's handler thread.
        return this.session.setRepeatingRequest(captureRequest, new CaptureSessionCompat.ExecutorCaptureCallback(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }

    @Override
    public int captureBurst(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.session.captureBurst(list, new CaptureSessionCompat.ExecutorCaptureCallback(executor, captureCallback), ((HandlerHolder) this.handlerHolder).handler);
    }

    private static class HandlerHolder {

        public final Handler handler;

        public HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }
}
