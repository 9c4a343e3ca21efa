package app.core2;

import android.content.Context;
import android.hardware.Camera;

/** Picks a preview size on cameras that offer 720p or more: the 16:9 size nearest to 1080p wins. */
public final class LargePreviewSizeSelector extends PreviewSizeSelector {
    private static final double ASPECT = 16.0 / 9.0;
    private static final long TARGET_AREA = 1920L * 1080L;

    public LargePreviewSizeSelector(Camera camera, int minPixels, Context context) {
        super(camera, minPixels, context);
    }

    @Override
    public double scoreSize(Camera.Size size, double aspectRatio, long targetArea,
                            com.microblink.hardware.camera.d cameraType) {
        if (!isSizeAcceptable(size, cameraType)) {
            // Infinity places unacceptable sizes beyond any finite score.
            return Double.POSITIVE_INFINITY;
        }
        // Example: 1280x720 against 1920x1080 scores 0 for aspect plus about 556 for area.
        // 1440x1080 scores about 444 plus 250, which is 694.
        double areaPenalty = Math.abs((double) size.width * size.height / targetArea - 1.0) * 1000.0;
        return Math.abs((double) size.width / size.height - aspectRatio) * 1000.0 + areaPenalty;
    }

    @Override
    public Camera.Size getClosestSize(int width, int height, com.microblink.hardware.camera.d cameraType) {
        if (supportedSizes == null) {
            return null;
        }
        // A size from getTargetSize takes precedence over scoring.
        Camera.Size target = getTargetSize(cameraType);
        if (target != null) {
            return target;
        }
        return selectBestSize(supportedSizes, ASPECT, TARGET_AREA, cameraType);
    }

    @Override
    public void stopPreview() {
    }
}
