/*
 * Handles camera2 session setup for a CameraController3. On success it stores the session in the
 * controller and starts a repeating request, built from the stored builder, on the controller's
 * background handler. A CameraAccessException while starting, or a failed configuration, is
 * reported through the controller's error reporter.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.core.NativeBridge;

public class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

    public final CaptureRequest.Builder requestBuilder;
    public final CameraController3 owner;

    public CaptureSessionCallback(CameraController3 cameraController3, CaptureRequest.Builder builder) {
        this.owner = cameraController3;
        this.requestBuilder = builder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // A null camera device ends the callback early, so the new session is neither stored nor
        // given a request.
        if (CameraController3.getCameraDevice(owner) == null) {
            return;
        }
        // The session is stored before the request starts, so the controller holds it even if
        // setRepeatingRequest throws.
        CameraController3.setCaptureSession(owner, session);
        try {
            CameraController3.getCaptureSession(owner).setRepeatingRequest(this.requestBuilder.build(), null,
                    CameraController3.getBackgroundHandler(owner));
        } catch (CameraAccessException e) {
            CameraController3.getTag(owner);
            CameraController3.getErrorReporter(owner).reportError(NativeBridge.getString(1308), e);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        CameraController3.getTag(owner);
        // Failure is reported with the CAMERA_INITIALISATION_FAILED code and no exception.
        CameraController3.getErrorReporter(this.owner).sendErrorReport(NativeBridge.getString(1307), ErrorCode.CAMERA_INITIALISATION_FAILED.getCode(), null);
    }
}
