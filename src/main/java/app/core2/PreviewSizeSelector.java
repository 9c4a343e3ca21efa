/*
 * Chooses camera preview sizes from the list the camera reports as supported. The constructor
 * rejects a null camera by logging and throwing, and caches that list, which may be null.
 * Subclasses supply scoring, closest-size lookup and stopping the preview. selectBestSize ranks
 * candidates with the subclass's scoreSize, while getTargetSize and isSizeAcceptable compare a
 * size against a Resolution obtained from the context, fetched through a separate call for
 * front-facing cameras, and against minPixels.
 */
package app.core2;

import android.content.Context;
import android.hardware.Camera;

import app.core.NativeBridge;

import java.util.List;

public abstract class PreviewSizeSelector {
    public Camera camera;
    public List<Camera.Size> supportedSizes;
    public Context context;
    /**
     * Default of 230400 pixels, e.g. 640x360; the constructor overwrites it with its argument.
     */
    public int minPixels = 230400;
    public int previousIndex = 0;

    public PreviewSizeSelector(final Camera camera, int minPixels, final Context context) {
        if (camera == null) {
            com.microblink.util.e.b(this, NativeBridge.getString(32009), new Object[0]);
            throw new NullPointerException(NativeBridge.getString(32010));
        } else {
            this.camera = camera;
            this.context = context;
            this.minPixels = minPixels;
            this.supportedSizes = camera.getParameters().getSupportedPreviewSizes();
            if (com.microblink.util.e.e().ordinal() >= 4 && this.supportedSizes != null) {
                for (Camera.Size size : this.supportedSizes) {
                    int width = size.width;
                }
            }

        }
    }

    public abstract double scoreSize(Camera.Size size, double targetAspectRatio, long maxPixels, com.microblink.hardware.camera.d cameraType);

    public abstract Camera.Size getClosestSize(int width, int height, com.microblink.hardware.camera.d cameraType);

    public abstract void stopPreview();

    /**
     * Returns the resolution as a Camera.Size only if the cached supported list contains that
     * exact width and height; Camera.Size equality compares both. Returns null when no resolution
     * is found or the camera is null, and logs before returning null when the size is unsupported.
     */
    public final Camera.Size getTargetSize(com.microblink.hardware.camera.d cameraType) {
        Resolution resolution = null;
        if (cameraType == com.microblink.hardware.camera.d.CAMERA_FRONTFACE) {
            resolution = com.microblink.hardware.a.s(this.context).c();
        } else {
            resolution = com.microblink.hardware.a.s(this.context).v();
        }

        if (resolution != null && this.camera != null) {
            Camera.Size targetSize = this.camera.new Size(resolution.getWidth(), resolution.getHeight());
            if (this.supportedSizes != null && this.supportedSizes.contains(targetSize)) {
                return targetSize;
            } else {
                Object[] args = new Object[]{resolution.getWidth(), resolution.getHeight()};
                com.microblink.util.e.f(this, NativeBridge.getString(32011), args);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Lowest score wins and ties keep the earlier size. Sizes whose width is not a multiple of 4
     * are skipped, so 1280x720 qualifies but 1366x768 does not. Returns null when no size
     * qualifies.
     */
    public final Camera.Size selectBestSize(List<Camera.Size> list, double targetAspectRatio, long maxPixels, com.microblink.hardware.camera.d cameraType) {
        Camera.Size best = null;
        double bestScore = Double.POSITIVE_INFINITY;

        for (Camera.Size supportedSize : list) {
            if (supportedSize.width % 4 == 0) {
                double score = this.scoreSize(supportedSize, targetAspectRatio, maxPixels, cameraType);
                if (score < bestScore) {
                    best = supportedSize;
                    bestScore = score;
                }
            }
        }

        return best;
    }

    /**
     * A size passes if it has at least minPixels pixels or equals the target size; with the
     * default, 640x480 (307200 pixels) passes, while 320x240 passes only by matching the target
     * exactly.
     */
    public final boolean isSizeAcceptable(Camera.Size size, com.microblink.hardware.camera.d cameraType) {
        boolean acceptable = false;
        Camera.Size targetSize = this.getTargetSize(cameraType);
        if (size.height * size.width >= this.minPixels) {
            acceptable = true;
        }

        if (targetSize != null && targetSize.equals(size)) {
            acceptable = true;
        }

        com.microblink.util.e.e().ordinal();

        return acceptable;
    }

    /**
     * Width and height pair with no setters; the constructor throws IllegalArgumentException
     * unless both are positive.
     */
    public static final class Resolution {
        private int width;
        private int height;

        public Resolution(int width, int height) {
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
            } else {
                throw new IllegalArgumentException(NativeBridge.getString(15050));
            }
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }
    }
}
