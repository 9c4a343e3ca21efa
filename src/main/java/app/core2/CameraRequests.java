/*
 * Turns a RequestConfig into a camera2 CaptureRequest and adapts listeners into capture callbacks.
 * Both builders create a request from the camera device and then copy every option whose token is
 * a CaptureRequest key. buildRequest also resolves the config's deferred surfaces to real
 * Surfaces, adds them as targets and attaches the config extras as the tag. addCallback collects
 * callbacks into a list, and CompositeCallback later fans events out to that list, skipping
 * NoOpCallback entries.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CameraRequests {
    /**
     * Options are keyed by generic tokens, and only those whose token is a CaptureRequest.Key go
     * on the builder; others are skipped. If the builder rejects a value with
     * IllegalArgumentException, that one key is dropped and the loop goes on with the rest.
     */
    private static void applyOptions(CaptureRequest.Builder builder, Option options) {
        for (Option.Key<?> option : options.listOptions()) {
            if (!(option.getToken() instanceof CaptureRequest.Key)) continue;
            CaptureRequest.Key key = (CaptureRequest.Key)option.getToken();
            try {
                builder.set(key, options.retrieveOption(option));
            }
            catch (IllegalArgumentException illegalArgumentException) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(NativeBridge.getString(31383));
                stringBuilder.append(key);
            }
        }
    }

    /**
     * A listener that already carries a camera2 callback adds that callback directly, and any
     * other listener is wrapped in a CaptureCallbackWrapper. Either way exactly one entry is
     * appended to the list.
     */
    public static void addCallback(EventListener callback, List<CameraCaptureSession.CaptureCallback> list) {
        if (callback instanceof CaptureCallbackHolder) {
            list.add(((CaptureCallbackHolder)callback).getCaptureCallback());
            return;
        }
        list.add(new CaptureCallbackWrapper(callback));
    }

    /**
     * Returns null without reading the config when there is no device. The request gets no target
     * surfaces, and the value from getRetryCount is used as the request template.
     */
    public static CaptureRequest buildBasicRequest(RequestConfig targetConfig, CameraDevice cameraDevice) throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(targetConfig.getRetryCount());
        CameraRequests.applyOptions(builder, targetConfig.getOptions());
        return builder.build();
    }

    /**
     * Follows the same null-device rule as buildBasicRequest.
     */
    public static CaptureRequest buildRequest(RequestConfig targetConfig, CameraDevice cameraDevice, Map<DeferredSurface, Surface> surfaces) throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        // Every deferred surface must have a Surface in the map; one missing entry throws before
        // any builder is created. If there are no keys at all, the method returns null instead of
        // a request with no targets.
        List<DeferredSurface> keys = targetConfig.getInterceptors();
        ArrayList<Surface> targets = new ArrayList<>();
        for (DeferredSurface surfaceKey : keys) {
            Surface surface = surfaces.get(surfaceKey);
            if (surface == null) throw new IllegalArgumentException(NativeBridge.getString(31384));
            targets.add(surface);
        }
        if (targets.isEmpty()) {
            return null;
        }
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(targetConfig.getRetryCount());
        CameraRequests.applyOptions(builder, targetConfig.getOptions());
        // These two keys are set after applyOptions, so they replace any value the generic pass
        // wrote for the same CaptureRequest key.
        if (targetConfig.getOptions().containsOption(TargetConfig.OPTION_JPEG_ORIENTATION)) {
            builder.set(CaptureRequest.JPEG_ORIENTATION, (Integer)targetConfig.getOptions().retrieveOption(TargetConfig.OPTION_JPEG_ORIENTATION));
        }
        if (targetConfig.getOptions().containsOption(TargetConfig.OPTION_JPEG_QUALITY)) {
            // JPEG_QUALITY takes a Byte, so the Integer option is narrowed; a quality of 90 stays
            // 90.
            builder.set(CaptureRequest.JPEG_QUALITY, targetConfig.getOptions().retrieveOption(TargetConfig.OPTION_JPEG_QUALITY).byteValue());
        }
        // Targets are added in the order of the config's interceptor list.
        for (Surface surface : targets) {
            builder.addTarget(surface);
        }
        // The extras travel as the request tag, so capture callbacks can read them back from the
        // CaptureRequest.
        builder.setTag(targetConfig.getExtras());
        return builder.build();
    }

    /**
     * Sends each camera2 event to the collected callbacks in list order. A callback that throws
     * stops delivery to the callbacks after it.
     */
    static final class CompositeCallback
    extends CameraCaptureSession.CaptureCallback {
        /**
         * Holds its own copy, filled at construction, so later changes to the caller's list do not
         * reach this composite.
         */
        private final List<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<CameraCaptureSession.CaptureCallback>();

        public CompositeCallback(List<CameraCaptureSession.CaptureCallback> list) {
            for (CameraCaptureSession.CaptureCallback callback : list) {
                // no-op callbacks are not forwarded to
                if (callback instanceof NoOpCallback) continue;
                this.callbacks.add(callback);
            }
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
            // Every override follows this pattern: it forwards its arguments unchanged to each
            // callback.
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, frameNumber);
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
            }
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureSequenceAborted(cameraCaptureSession, sequenceId);
            }
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureSequenceCompleted(cameraCaptureSession, sequenceId, frameNumber);
            }
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
            Iterator<CameraCaptureSession.CaptureCallback> iterator = this.callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCaptureStarted(cameraCaptureSession, captureRequest, timestamp, frameNumber);
            }
        }
    }

    /**
     * Does nothing for any event. CompositeCallback drops instances of this class, so they cost no
     * forwarding.
     */
    static final class NoOpCallback
    extends CameraCaptureSession.CaptureCallback {
        public NoOpCallback() {
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
        }

        @Override
        public void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        }
    }

}
