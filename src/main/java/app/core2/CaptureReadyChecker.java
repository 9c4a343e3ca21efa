/*
 * Capture callback that logs the auto-exposure, flash and white-balance states of each result. It
 * then reports whether focus, exposure and white balance have all settled enough for capture.
 */
package app.core2;

import app.core.NativeBridge;

public class CaptureReadyChecker implements CameraControl.CaptureCallback {
    public final CameraControl camera;

    public CaptureReadyChecker(CameraControl cameraControl) {
        this.camera = cameraControl;
    }

    @Override
    public Object isReady(CaptureInfo captureInfo) {
        String message = StringBuilderFactory.newBuilder(NativeBridge.getString(7998)).append(captureInfo.getAeState()).append(NativeBridge.getString(7999)).append(captureInfo.getFlashState()).append(NativeBridge.getString(8000)).append(captureInfo.getAwbState()).toString();
        android.util.Log.d(NativeBridge.getString(8001), message);
        CameraControl cameraControl = this.camera;
        // A missing camera aborts the check with a NullPointerException before any state is
        // tested.
        if (cameraControl == null) {
            throw null;
        }
        // UNKNOWN is accepted in every group, so a result that reports no state never blocks
        // readiness; focus also passes when autofocus is off or continuous.
        boolean afReady = captureInfo.getAfState() == AfState.ON_CONTINUOUS_AUTO || captureInfo.getAfState() == AfState.OFF || captureInfo.getAfState() == AfState.UNKNOWN || captureInfo.getFlashState() == FocusState.FOCUSED || captureInfo.getFlashState() == FocusState.LOCKED_FOCUSED || captureInfo.getFlashState() == FocusState.LOCKED_NOT_FOCUSED;
        boolean aeReady = captureInfo.getAeState() == AeState.CONVERGED || captureInfo.getAeState() == AeState.FLASH_REQUIRED || captureInfo.getAeState() == AeState.UNKNOWN;
        boolean awbReady = captureInfo.getAwbState() == AwbState.CONVERGED || captureInfo.getAwbState() == AwbState.UNKNOWN;
        if (afReady && aeReady && awbReady) {
            return Boolean.TRUE;
        }
        // The not-ready outcome is null, not Boolean.FALSE.
        return null;
    }
}
