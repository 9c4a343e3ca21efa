/*
 * Routes camera2 capture callbacks to the listeners stored for each request in callbacksByRequest,
 * calling them in list order. Callers register listeners under a request before submitting it.
 * Requests with no entry produce no calls, and only per-request events are forwarded.
 */
package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureCallbackDispatcher extends CameraCaptureSession.CaptureCallback {

    /**
     * Keyed by the CaptureRequest passed to each callback. It is a plain HashMap with no locking,
     * so changes made while captures are in flight need the caller's own coordination.
     */
    public final Map<CaptureRequest, List<CameraCaptureSession.CaptureCallback>> callbacksByRequest = new HashMap<>();

    /**
     * Substitutes an empty list for unknown requests, so each forwarding loop runs zero times
     * instead of failing on null.
     */
    private List<CameraCaptureSession.CaptureCallback> getCallbacks(CaptureRequest request) {
        List<CameraCaptureSession.CaptureCallback> callbacks = callbacksByRequest.get(request);
        if (callbacks == null) {
            callbacks = Collections.emptyList();
        }
        return callbacks;
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        for (CameraCaptureSession.CaptureCallback callback : getCallbacks(request)) {
            callback.onCaptureBufferLost(session, request, target, frameNumber);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        for (CameraCaptureSession.CaptureCallback callback : getCallbacks(request)) {
            callback.onCaptureCompleted(session, request, result);
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        for (CameraCaptureSession.CaptureCallback callback : getCallbacks(request)) {
            callback.onCaptureFailed(session, request, failure);
        }
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult progress) {
        for (CameraCaptureSession.CaptureCallback callback : getCallbacks(request)) {
            callback.onCaptureProgressed(session, request, progress);
        }
    }

    /**
     * These callbacks carry only a sequence id and no CaptureRequest, so there is no key to look
     * listeners up by.
     */
    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        // Sequence events are not forwarded.
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        // Sequence events are not forwarded.
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        for (CameraCaptureSession.CaptureCallback callback : getCallbacks(request)) {
            callback.onCaptureStarted(session, request, timestamp, frameNumber);
        }
    }
}
