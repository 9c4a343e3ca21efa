package app.core2;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Wraps a copy of Camera.Parameters and applies changes to it. */
public final class CameraParameters {
    /** Focus modes tried in order - highest priority first */
    private static List<String> primaryFocusModes =
            Arrays.asList(NativeBridge.___78(26987), NativeBridge.___78(26988), NativeBridge.___78(26989));
    private static List<String> secondaryFocusModes =
            Arrays.asList(NativeBridge.___78(26987), NativeBridge.___78(26989), NativeBridge.___78(26988));
    private static List<String> focusModesWhenEnabled =
            Arrays.asList(NativeBridge.___78(26988), NativeBridge.___78(26989));
    private static List<String> focusModesWhenDisabled = Collections.singletonList(NativeBridge.___78(26989));
    /** The Parameters wrapped by this object */
    private Camera.Parameters parameters;

    /**
     * Takes the current parameters of the given Camera; later changes are made on this copy
     * until it is applied back with {@link #applyTo(Camera)}.
     */
    public CameraParameters(Camera camera) {
        this.parameters = camera.getParameters();
    }

    private String applyFirstSupportedFocus(List<String> modes) {
        List<String> supported = this.parameters.getSupportedFocusModes();
        if (supported == null) {
            return NativeBridge.___78(26990);
        }
        for (String m : modes) {
            if (supported.contains(m)) {
                this.parameters.setFocusMode(m);
                return m;
            }
        }
        return NativeBridge.___78(26990);
    }

    /**
     * Set the preferred white balance mode if it is supported
     */
    public final void setPreferredWhiteBalance() {
        List<String> supported = parameters.getSupportedWhiteBalance();
        if (supported != null && supported.contains(NativeBridge.___78(26991))) {
            parameters.setWhiteBalance(NativeBridge.___78(26991));
        } else {
            com.microblink.util.e.f(this, NativeBridge.___78(26992), new Object[0]);
        }
    }

    /**
     * Apply extra camera params
     */
    public final void applyExtraParams() {
        String extraParams = parameters.get(NativeBridge.___78(26993));
        if (extraParams == null) {
            return;
        }
        String[] paramNameValue = extraParams.split(NativeBridge.___78(26994));
        for (String param : paramNameValue) {
            if (NativeBridge.___78(26995).equals(param))  {
                parameters.set(NativeBridge.___78(26996), NativeBridge.___78(26995));
            }
        }
    }

    /**
     * Checks whether a particular focus mode is among the supported focus modes.
     */
    public final boolean isFocusModeSupported() {
        List<String> focusModes = parameters.getSupportedFocusModes();
        return focusModes.contains(NativeBridge.___78(26997));
    }

    /**
     * Simply calls Camera.Parameters#setVideoStabilization(true).
     */
    public final void enableVideoStabilization() {
        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }
    }

    /**
     * Sets preview frame rate to 30 fps.
     */
    public final void setPreviewFrameRate30() {
        parameters.setPreviewFrameRate(30);
    }

    /**
     * Applies the wrapped parameters to the Camera.
     */
    public final void applyTo(Camera camera) {
        camera.setParameters(parameters);
    }

    /**
     * Set JPEG picture format, set JPEG quality to 100% and use the largest supported picture size
     */
    public final void configurePictureOutput() {
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);

        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        if (supportedPictureSizes.isEmpty()) {
            return;
        }
        Camera.Size selectedSize = supportedPictureSizes.get(0);
        int maxSize = selectedSize.height * selectedSize.width;
        for (Camera.Size size : supportedPictureSizes) {
            int currSize = size.height * size.width;
            if (currSize > maxSize) {
                selectedSize = size;
                maxSize = currSize;
            }
        }

        parameters.setPictureSize(selectedSize.width, selectedSize.height);
    }

    /**
     * Picks the first supported focus mode from the primary list
     * @return picked focus mode
     */
    public final String pickFocusMode() {
        return applyFirstSupportedFocus(primaryFocusModes);
    }

    /**
     * Sets preview FPS range to 30 - 30
     */
    public final void setPreviewFpsRange30() {
        parameters.setPreviewFpsRange(30 * 1000, 30 * 1000);
    }

    /**
     * Picks the first supported focus mode from the secondary list
     * @return picked focus mode
     */
    public final String pickFocusModeFallback() {
        return applyFirstSupportedFocus(secondaryFocusModes);
    }

    public final void selectFocusMode(boolean important) {
        applyFirstSupportedFocus(important ? focusModesWhenEnabled : focusModesWhenDisabled);
    }

    public final Camera.Parameters getParameters() {
        return parameters;
    }

    public final CameraParameters setZoomRatio(float zoomRatio) {
        // clamp to [0, 1]
        if (zoomRatio > 1) {
            zoomRatio = 1;
        } else if (zoomRatio < 0) {
            zoomRatio = 0;
        }

        int maxZoom = parameters.getMaxZoom();

        zoomRatio *= maxZoom;
        parameters.setZoom(Math.round(zoomRatio));
        return this;
    }

    public final CameraParameters setPreviewSize(Camera.Size optimalPreviewSize) {
        parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
        return this;
    }

    /**
     * @return true if a particular flash mode is supported by the device
     */
    public final Boolean isFlashSupported() {
        List<String> supportedFlashModes = this.parameters.getSupportedFlashModes();
        return supportedFlashModes != null && supportedFlashModes.contains(NativeBridge.___78(26998));
    }

    /**
     * Sets one of two flash modes
     * @param flash selects which flash mode is set
     * @return true if flash setting succeeded
     */
    public final boolean setFlash(boolean flash) {
        if (flash) {
            this.parameters.setFlashMode(NativeBridge.___78(26999));
        } else {
            List<String> supportedFlashModes = this.parameters.getSupportedFlashModes();
            if (supportedFlashModes == null || !supportedFlashModes.contains(NativeBridge.___78(27000))) {
                com.microblink.util.e.b(this, NativeBridge.___78(27001), new Object[0]);
                return false;
            } else {
                this.parameters.setFlashMode(NativeBridge.___78(27000));
            }
        }
        return true;
    }

    /**
     * Enable the recording hint and set a fixed picture size
     */
    public final void configureRecording() {
        parameters.setRecordingHint(true);
        parameters.setPictureSize(3264, 2448);
    }

    /**
     * See the {@link android.hardware.Camera.Parameters#flatten() Camera.Parameters.flatten}
     * method documentation.
     */
    @Override
    public final String toString() {
        return parameters.flatten();
    }
}
