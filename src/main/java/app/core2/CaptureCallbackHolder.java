/*
 * Wraps one camera capture callback as a CallbackHolderBase. Instances come only from create(),
 * and the constructor rejects null before storing it.
 */
package app.core2;

import android.hardware.camera2.CameraCaptureSession;

import app.core.NativeBridge;

public final class CaptureCallbackHolder extends CallbackHolderBase {

    private final CameraCaptureSession.CaptureCallback captureCallback;

    /**
     * Private, so every holder goes through create(); the callback can never be null once stored.
     */
    private CaptureCallbackHolder(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            throw new NullPointerException(NativeBridge.___78(6064));
        }
        this.captureCallback = captureCallback;
    }

    public static CaptureCallbackHolder create(CameraCaptureSession.CaptureCallback captureCallback) {
        return new CaptureCallbackHolder(captureCallback);
    }

    public CameraCaptureSession.CaptureCallback getCaptureCallback() {
        return this.captureCallback;
    }
}
