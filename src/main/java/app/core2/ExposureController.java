package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Knows whether a camera2 device has a torch, and tells a torch request's caller once a capture result shows it applied. */
public final class ExposureController {
    private boolean torchAvailable;
    private Boolean requestedTorch;
    private com.microblink.hardware.d pendingCallback;

    public void configure(CameraCharacteristics characteristics) {
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE key counts as no torch.
        torchAvailable = available != null && available;
    }

    public void reset() {
        // A pending callback is dropped without being called.
        requestedTorch = null;
        pendingCallback = null;
    }

    /** Whether the torch can be used. */
    public boolean isReady() {
        return torchAvailable;
    }

    /** Remembers the torch state asked for; the callback is told when a result carries it. */
    public synchronized void setFlashMode(boolean torchOn, com.microblink.hardware.d callback) {
        requestedTorch = torchOn;
        pendingCallback = callback;
    }

    public void onCaptureResult(TotalCaptureResult result) {
        com.microblink.hardware.d callback;
        synchronized (this) {
            // Nothing to report unless a torch request is pending.
            if (pendingCallback == null || requestedTorch == null) {
                return;
            }
            Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
            // A request without FLASH_MODE counts as torch off.
            boolean torchOn = flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH;
            // A result whose request does not carry the asked-for state is skipped, and the
            // callback waits for a later result.
            if (torchOn != requestedTorch) {
                return;
            }
            callback = pendingCallback;
            // Cleared under the lock so the callback fires only once, even when results arrive on
            // several threads.
            pendingCallback = null;
        }
        // Called outside the lock, so the callback does not run while holding this object's
        // monitor.
        callback.a(true);
    }
}
