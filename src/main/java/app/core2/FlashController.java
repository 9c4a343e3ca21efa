/*
 * Keeps torch state for a camera and completes a pending future once a capture result shows the
 * requested torch state took effect. The capture listener, registered in the constructor, compares
 * each result's FLASH_MODE with flashOn. setTorchEnabled(false) turns the torch off, publishes 0
 * to torchState and fails any pending future.
 */
package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.concurrent.Executor;

public final class FlashController {

    private final Camera2Control camera2Control;
    /**
     * The desired torch state that capture results are matched against. pendingCompleter is the
     * future waiting for that match and is cleared once settled.
     */
    public boolean flashOn;
    public CompleterFutures.Completer<Void> pendingCompleter;
    private boolean torchEnabled;
    private final androidx.lifecycle.MutableLiveData<Integer> torchState;

    private final Camera2Control.CaptureListener captureListener = new Camera2Control.CaptureListener() {
        @Override
        public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
            if (FlashController.this.pendingCompleter != null) {
                Integer flashMode = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                // A missing FLASH_MODE counts as torch off, so it settles a pending future only
                // when flashOn is false.
                boolean desiredFlashOn = flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH;
                if (desiredFlashOn == FlashController.this.flashOn) {
                    FlashController.this.pendingCompleter.set(null);
                    FlashController.this.pendingCompleter = null;
                }
            }
            return false;
        }
    };

    public void setTorchEnabled(boolean enabled) {
        // A repeated call with the same value returns early. Enabling only records the flag.
        if (torchEnabled == enabled) {
            return;
        }
        this.torchEnabled = enabled;

        if (!enabled) {
            if (this.flashOn) {
                this.flashOn = false;
                this.camera2Control.setTorch(false);
                // LiveData.setValue may only be called on the main thread, so other threads post
                // the value instead.
                if (MediaSessionCompat.isMainThread()) {
                    this.torchState.setValue(0);
                } else {
                    this.torchState.postValue(0);
                }
            }

            // Disabling fails any waiting future with a cancellation exception instead of leaving
            // it unresolved.
            if (this.pendingCompleter != null) {
                this.pendingCompleter.setException(new CameraOperationCanceledException(NativeBridge.___78(2973)));
                this.pendingCompleter = null;
            }
        }
    }

    public FlashController(Camera2Control camera2Control, CameraCharacteristics cameraCharacteristics, Executor executor) {
        this.camera2Control = camera2Control;

        Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        boolean available = (flashAvailable != null) ? flashAvailable.booleanValue() : false;

        this.torchState = new androidx.lifecycle.MutableLiveData<>(0);
        this.camera2Control.addCaptureListener(this.captureListener);
    }
}
