package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A platform capture session whose capture callbacks run on a given executor: through the platform on
 * API 28 and above, and by handing each event on below it.
 */
public final class CaptureSessionWrapper {
    private final CameraCaptureSession session;
    private final Handler handler;

    /**
     * The handler is used only below API 28, where the platform delivers callbacks on its thread.
     */
    public CaptureSessionWrapper(CameraCaptureSession session, Handler handler) {
        this.session = session;
        this.handler = handler;
    }

    /**
     * The platform session itself, for calls this class does not cover.
     */
    public CameraCaptureSession unwrap() {
        return session;
    }

    public int capture(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        // From API 28 the platform takes an executor directly, so the listener is passed on
        // unwrapped.
        if (Build.VERSION.SDK_INT >= 28) {
            return session.captureSingleRequest(request, executor, listener);
        }
        // Below 28 the platform calls back on the handler's thread, and ExecutorCaptureCallback
        // posts each event on to the executor.
        return session.capture(request, new ExecutorCaptureCallback(executor, listener), handler);
    }

    public int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        // Split by API level in the same way as capture.
        if (Build.VERSION.SDK_INT >= 28) {
            return session.captureBurstRequests(requests, executor, listener);
        }
        return session.captureBurst(requests, new ExecutorCaptureCallback(executor, listener), handler);
    }

    public int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener)
            throws CameraAccessException {
        // Split by API level in the same way as capture.
        if (Build.VERSION.SDK_INT >= 28) {
            return session.setSingleRepeatingRequest(request, executor, listener);
        }
        return session.setRepeatingRequest(request, new ExecutorCaptureCallback(executor, listener), handler);
    }

    /** Posts each capture event to the executor. */
    static final class ExecutorCaptureCallback extends CameraCaptureSession.CaptureCallback {
        private final Executor executor;
        private final CameraCaptureSession.CaptureCallback callback;

        ExecutorCaptureCallback(Executor executor, CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            // The handler thread only posts; the listener runs on the executor.
            executor.execute(() -> callback.onCaptureStarted(session, request, timestamp, frameNumber));
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, android.hardware.camera2.CaptureResult partialResult) {
            executor.execute(() -> callback.onCaptureProgressed(session, request, partialResult));
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, android.hardware.camera2.TotalCaptureResult result) {
            executor.execute(() -> callback.onCaptureCompleted(session, request, result));
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, android.hardware.camera2.CaptureFailure failure) {
            executor.execute(() -> callback.onCaptureFailed(session, request, failure));
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
            executor.execute(() -> callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            executor.execute(() -> callback.onCaptureSequenceAborted(session, sequenceId));
        }
    }
}
