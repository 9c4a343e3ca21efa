package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

/** Starts a camera2 preview with the flash off, on devices that have one. */
public final class FlashController2 {
    private boolean flashAvailable;

    public void configure(CameraCharacteristics characteristics) {
        Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing key counts as no flash; before configure runs, flashAvailable is false.
        flashAvailable = available != null && available;
    }

    public void applyTo(CaptureRequest.Builder builder) {
        // Without a flash, the builder's flash mode is left untouched.
        if (flashAvailable) {
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
    }
}
