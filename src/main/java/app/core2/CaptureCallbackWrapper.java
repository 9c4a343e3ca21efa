package app.core2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Hands the platform's capture events to an {@link EventListener}. */
public final class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    private final EventListener listener;

    public CaptureCallbackWrapper(EventListener listener) {
        // Checked here, so a missing listener fails at construction and not on the first capture
        // event.
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        this.listener = listener;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Only completed captures are forwarded; partial results are not passed on.
        listener.onResult(new ResultInfo(result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // Every failure is reported as ERROR; the platform's reason code appears only in the
        // message.
        listener.onError(new CaptureError(CaptureError.Reason.ERROR, "Capture failed, reason " + failure.getReason()));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        // An aborted sequence counts as cancelled, not failed, and its sequence id is dropped.
        listener.onCaptureCancelled();
    }

    /** A capture result read through {@link CaptureInfo}. */
    static final class ResultInfo implements CaptureInfo {
        private final CaptureResult result;

        ResultInfo(CaptureResult result) {
            this.result = result;
        }

        @Override
        public Metadata getMetadata() {
            // The request tag carries the Metadata; a request with no tag, or with a tag of
            // another type, reads as empty.
            Object tag = result.getRequest().getTag();
            return tag instanceof Metadata ? (Metadata) tag : Metadata.empty();
        }

        @Override
        public long getTimestamp() {
            Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
            // -1 when the result has no sensor timestamp.
            return timestamp == null ? -1L : timestamp;
        }

        @Override
        public AfState getAfState() {
            // Built from the AF mode, not the AF state: OFF and EDOF read as off, AUTO and MACRO
            // as manual-auto, and the continuous modes as continuous.
            Integer mode = result.get(CaptureResult.CONTROL_AF_MODE);
            if (mode == null) {
                return AfState.UNKNOWN;
            }
            switch (mode) {
                case CaptureResult.CONTROL_AF_MODE_OFF:
                case CaptureResult.CONTROL_AF_MODE_EDOF:
                    return AfState.OFF;
                case CaptureResult.CONTROL_AF_MODE_AUTO:
                case CaptureResult.CONTROL_AF_MODE_MACRO:
                    return AfState.ON_MANUAL_AUTO;
                case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                    return AfState.ON_CONTINUOUS_AUTO;
                // Values this switch does not list give UNKNOWN rather than an error.
                default:
                    return AfState.UNKNOWN;
            }
        }

        @Override
        public AeState getAeState() {
            Integer state = result.get(CaptureResult.CONTROL_AE_STATE);
            if (state == null) {
                return AeState.UNKNOWN;
            }
            switch (state) {
                case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                    return AeState.INACTIVE;
                case CaptureResult.CONTROL_AE_STATE_SEARCHING:
                // PRECAPTURE is folded into SEARCHING.
                case CaptureResult.CONTROL_AE_STATE_PRECAPTURE:
                    return AeState.SEARCHING;
                case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED:
                    return AeState.FLASH_REQUIRED;
                case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                    return AeState.CONVERGED;
                case CaptureResult.CONTROL_AE_STATE_LOCKED:
                    return AeState.LOCKED;
                default:
                    return AeState.UNKNOWN;
            }
        }

        @Override
        public AwbState getAwbState() {
            Integer state = result.get(CaptureResult.CONTROL_AWB_STATE);
            if (state == null) {
                return AwbState.UNKNOWN;
            }
            switch (state) {
                case CaptureResult.CONTROL_AWB_STATE_INACTIVE:
                    return AwbState.INACTIVE;
                case CaptureResult.CONTROL_AWB_STATE_SEARCHING:
                    // The platform's SEARCHING maps to METERING.
                    return AwbState.METERING;
                case CaptureResult.CONTROL_AWB_STATE_CONVERGED:
                    return AwbState.CONVERGED;
                case CaptureResult.CONTROL_AWB_STATE_LOCKED:
                    return AwbState.LOCKED;
                default:
                    return AwbState.UNKNOWN;
            }
        }

        @Override
        public FocusState getFlashState() {
            // Reads CONTROL_AF_STATE; the active and passive scans both read as SCANNING.
            Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
            if (state == null) {
                return FocusState.UNKNOWN;
            }
            switch (state) {
                case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                    return FocusState.INACTIVE;
                case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                    return FocusState.SCANNING;
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                    return FocusState.FOCUSED;
                case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                    return FocusState.LOCKED_FOCUSED;
                case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                    return FocusState.LOCKED_NOT_FOCUSED;
                default:
                    return FocusState.UNKNOWN;
            }
        }
    }
}
