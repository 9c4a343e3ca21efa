/*
 * Tracks one camera device through an open and close state machine, and lets only one camera open
 * proceed at a time across all controllers by means of a single shared permit. beginOpening moves
 * an INACTIVE controller to OPENING; openCamera then picks a camera id through the selector, waits
 * up to 2500 ms for the permit and starts the asynchronous open. The device state callback later
 * stores the device and either marks it ACTIVE and notifies the open callback, or closes it at
 * once if requestClose ran in the meantime. closeCamera clears the device, returns to INACTIVE and
 * hands the permit back. Capture requests and sessions are built on the stored device, and a
 * runnable can be hooked to run when the preview surface is ready.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.view.Surface;

import app.core.NativeBridge;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class CameraController {

    /**
     * Longest wait for the shared open permit; if it is still held after 2500 ms, openCamera gives
     * up and returns null.
     */
    private static final int OPEN_LOCK_TIMEOUT_MS = 2500;

    /**
     * Static and created with one permit, so every controller shares it: openCamera must take it
     * before asking for a camera, and closeCamera or a failed open request hands it back.
     */
    private static Semaphore openLock = new Semaphore(1);

    /**
     * NEEDS_CLOSING marks a close asked for while the open is still pending, so onOpened closes
     * the device instead of activating it; CLOSING is a close request made from any other state.
     */
    enum CameraState {
        INACTIVE,
        OPENING,
        CLOSING,
        NEEDS_CLOSING,
        ACTIVE;
    }

    private CameraDevice device;

    private com.microblink.util.d taskRunner;

    private CameraManager cameraManager;

    private CameraSelector selector;

    private com.microblink.hardware.camera.g.a errorCallback;

    private CameraOpenCallback openCallback;

    private CameraState state = CameraState.INACTIVE;

    private void setState(CameraState newState) {
        // Builds a state-change message whose result is not used.
        new StringBuilder(NativeBridge.getString(13586)).append(newState).append(NativeBridge.getString(13587)).append(hashCode()).toString();
        state = newState;
    }

    /**
     * Succeeds only from INACTIVE, so a second call while opening, active or closing returns false
     * and leaves the state alone.
     */
    public final boolean beginOpening() {
        if (state != CameraState.INACTIVE) {
            return false;
        } else {
            setState(CameraState.OPENING);
            return true;
        }
    }

    /**
     * While the open is pending, the close is deferred to onOpened through NEEDS_CLOSING; from any
     * other state, INACTIVE included, it only marks CLOSING and closes nothing itself.
     */
    public final void requestClose() {
        setState(state == CameraState.OPENING ? CameraState.NEEDS_CLOSING : CameraState.CLOSING);
    }

    public final boolean isSupported() {
        return selector.isSupported();
    }

    /**
     * Forces INACTIVE without closing the device or releasing the permit, so a stored device stays
     * open.
     */
    public final void reset() {
        selector.reset();
        setState(CameraState.INACTIVE);
    }

    /**
     * Does nothing when no device is stored; otherwise it closes and clears the device, so
     * isCameraOpen turns false, returns to INACTIVE and frees the permit for the next open.
     */
    public final void closeCamera() {
        if (device != null) {
            device.close();
            this.device = null;
            setState(CameraState.INACTIVE);
            openLock.release();
        }
    }

    /**
     * Receives the asynchronous result of cameraManager.openCamera; each callback first stores the
     * device, because closeCamera only acts on a stored device.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public final void onOpened(CameraDevice device) {
            CameraController.this.device = device;
            if (state == CameraState.NEEDS_CLOSING) {
                // A close was requested while the camera was still opening.
                closeCamera();
            } else {
                // The state becomes ACTIVE before the open callback runs, so isActive already
                // returns true inside it.
                setState(CameraState.ACTIVE);
                openCallback.onCameraOpened();
            }
        }

        @Override
        public final void onDisconnected(CameraDevice device) {
            // May come instead of onOpened; the device is kept so that closing it releases the open permit.
            CameraController.this.device = device;
            closeCamera();
            errorCallback.b(new Exception(NativeBridge.getString(31720)));
        }

        @Override
        public final void onError(CameraDevice device, int error) {
            // As in onDisconnected.
            CameraController.this.device = device;
            closeCamera();
            String msg;
            // By this point the camera is already closed and the permit released; each Camera2
            // error constant gets its own message.
            switch (error) {
                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                    msg = NativeBridge.getString(31723);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                    msg = NativeBridge.getString(31724);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                    msg = NativeBridge.getString(31726);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                    msg = NativeBridge.getString(31722);
                    break;
                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                    msg = NativeBridge.getString(31725);
                    break;
                default:
                    // Unknown codes get a generic message with the number appended, so code 7
                    // yields that message followed by 7.
                    msg = NativeBridge.getString(31721).concat(String.valueOf(error));
                    break;
            }
            errorCallback.b(new Exception(msg));
        }
    };

    public final boolean isCameraOpen() {
        return device != null;
    }

    public final int getSensorOrientation() {
        return selector.getSensorOrientation();
    }

    /**
     * True only after onOpened has activated the device; a stored device during NEEDS_CLOSING or
     * CLOSING does not count.
     */
    public final boolean isActive() {
        return isCameraOpen() && state == CameraState.ACTIVE;
    }

    public final com.microblink.hardware.camera.d getCameraParameters() {
        return selector.getCameraParameters();
    }

    /**
     * Stores both callbacks first, since the state callback may use them once the open starts. It
     * throws when the selector finds no camera, returns null when the permit times out, and
     * otherwise returns the chosen camera's characteristics while the device arrives later.
     */
    public final CameraCharacteristics openCamera(com.microblink.hardware.camera.d cameraParameters,
                                                  com.microblink.hardware.camera.g.a errorCallback,
                                                  CameraOpenCallback operationCallback) throws CameraAccessException, SecurityException {
        this.errorCallback = errorCallback;
        this.openCallback = operationCallback;
        String cameraId = selector.selectCameraId(cameraManager, cameraParameters);
        if (cameraId == null) {
            throw new RuntimeException(NativeBridge.getString(13589));
        }
        try {
            // From here the permit stays held until closeCamera runs; an interrupt while waiting
            // is rethrown as a RuntimeException with its cause kept.
            if (openLock.tryAcquire(OPEN_LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                try {
                    cameraManager.openCamera(cameraId, stateCallback, taskRunner.c());
                } catch (CameraAccessException | SecurityException e) {
                    // No device was stored for closeCamera to release the permit with, so release
                    // it here or later opens would wait out the timeout.
                    openLock.release();
                    throw e;
                }
            } else {
                return null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(NativeBridge.getString(13588), e);
        }
        // Looked up by id through the manager, so this does not wait for onOpened.
        return cameraManager.getCameraCharacteristics(cameraId);
    }

    /**
     * Needs a stored device, which exists only after a state callback has run; before that the
     * call is made on null and throws NullPointerException.
     */
    public final CaptureRequest.Builder createCaptureRequest() throws CameraAccessException {
        return device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
    }

    /**
     * Has the same precondition as createCaptureRequest; it passes the same taskRunner value that
     * the camera open used.
     */
    public final void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback stateCallback) throws CameraAccessException {
        device.createCaptureSession(outputs, stateCallback, taskRunner.c());
    }

    /**
     * A pending close (NEEDS_CLOSING) counts even though the device has not opened yet.
     */
    public final boolean isClosing() {
        return state == CameraState.NEEDS_CLOSING || state == CameraState.CLOSING;
    }

    private Runnable surfaceReadyListener;

    /** Sets what runs once the preview surface is ready (or resized), such as starting the capture session. */
    public final void setSurfaceReadyListener(Runnable listener) {
        this.surfaceReadyListener = listener;
    }

    /** Tells the controller that its preview surface is ready. */
    public static void onSurfaceReady(CameraController controller) {
        // Ignores a null controller or a listener that was never set, so an early surface callback
        // is dropped.
        if (controller != null && controller.surfaceReadyListener != null) {
            controller.surfaceReadyListener.run();
        }
    }

    interface CameraOpenCallback {
        /** The camera has opened and is active. */
        void onCameraOpened();
    }

    public CameraController(Context context, com.microblink.util.d taskRunner) {
        this.taskRunner = taskRunner;
        this.cameraManager = (CameraManager) context.getSystemService(NativeBridge.getString(13585));
        // Only assigned here, so every getter backed by the selector works from construction on.
        this.selector = new CameraSelector();
    }
}
