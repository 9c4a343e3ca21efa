/*
 * Creates the preview-size controller for a legacy Camera. The chosen class depends on the
 * resolution setting and, for the default setting, on whether any supported preview size is large.
 * The controller's previousIndex comes from com.microblink.hardware.a, with a fallback based on
 * the camera's focus modes. The controller is stopped before it is handed back.
 */
package app.core2;

import android.content.Context;
import android.hardware.Camera;

import app.core.NativeBridge;

import java.util.Iterator;
import java.util.List;

public final class DefaultCameraFactory implements CameraFactory {

    /**
     * Arguments are checked in the order context, camera, cameraSettings; the first null one has
     * its NativeBridge message passed to com.microblink.util.e.b and is then thrown as a
     * NullPointerException carrying that same message.
     */
    public final PreviewSizeSelector createCameraController(Context context, Camera camera, com.microblink.hardware.camera.e cameraSettings) {
        if (context == null) {
            Object[] objArr = new Object[0];
            String message = NativeBridge.___78(31340);
            com.microblink.util.e.b(this, message, objArr);
            throw new NullPointerException(message);
        } else if (camera == null) {
            Object[] objArr2 = new Object[0];
            String message = NativeBridge.___78(31339);
            com.microblink.util.e.b(this, message, objArr2);
            throw new NullPointerException(message);
        } else if (cameraSettings == null) {
            Object[] objArr3 = new Object[0];
            String message = NativeBridge.___78(31338);
            com.microblink.util.e.b(this, message, objArr3);
            throw new NullPointerException(message);
        } else {
            PreviewSizeSelector controller;
            boolean hasLargePreviewSize = false;
            // Only the default resolution value triggers the preview-size scan; any other value
            // from t() is passed straight to PreviewSizeSelector2.
            if (cameraSettings.t() == com.microblink.hardware.camera.h.VIDEO_RESOLUTION_DEFAULT) {
                List<Camera.Size> supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
                if (supportedPreviewSizes != null) {
                    Iterator it = supportedPreviewSizes.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Camera.Size size = (Camera.Size) it.next();
                        // The shorter side decides, so orientation does not matter: 1280x720 gives
                        // min 720 and selects LargePreviewSizeSelector, while 960x540 gives 540
                        // and does not. A null size list leaves the flag false.
                        if (Math.min(size.width, size.height) >= 720) {
                            hasLargePreviewSize = true;
                            break;
                        }
                    }
                }
                if (hasLargePreviewSize) {
                    controller = new LargePreviewSizeSelector(camera, cameraSettings.b(), context);
                } else {
                    controller = new DefaultPreviewSizeSelector(camera, cameraSettings.b(), context);
                }
            } else {
                controller = new PreviewSizeSelector2(camera, cameraSettings.b(), context, cameraSettings.t());
            }
            int performanceTier = com.microblink.hardware.a.s(context).l();
            // A result of -1 from l() falls back to the focus modes: 300 if the list is null or
            // lacks the NativeBridge-named mode, and 0 if it contains it. Any other result is
            // stored unchanged.
            if (performanceTier == -1) {
                List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
                if (supportedFocusModes == null || !supportedFocusModes.contains(NativeBridge.___78(31337))) {
                    performanceTier = 300;
                    controller.previousIndex = performanceTier;
                } else {
                    controller.previousIndex = 0;
                }
            } else {
                controller.previousIndex = performanceTier;
            }
            controller.stopPreview();
            return controller;
        }
    }
}
