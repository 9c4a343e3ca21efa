package app.core2;

import android.content.Context;
import android.hardware.Camera;

/**
 * Picks a preview size on cameras without a 720p preview: the size whose aspect ratio is nearest
 * the view's, with area near the view's, wins.
 */
public final class DefaultPreviewSizeSelector extends PreviewSizeSelector {

    public DefaultPreviewSizeSelector(Camera camera, int minPixels, Context context) {
        super(camera, minPixels, context);
    }

    @Override
    public double scoreSize(Camera.Size size, double aspectRatio, long targetArea,
                            com.microblink.hardware.camera.d cameraType) {
        if (!isSizeAcceptable(size, cameraType)) {
            // Infinity makes an unacceptable size lose to any finite score.
            return Double.POSITIVE_INFINITY;
        }
        // Max with 1 avoids dividing by zero. For example, 1920x1080 against a target of 921600
        // gives |2.25 - 1| * 500 = 625.
        double areaPenalty = Math.abs((double) size.width * size.height / Math.max(1L, targetArea) - 1.0) * 500.0;
        // Aspect error weighs three times as much as relative area error.
        return Math.abs((double) size.width / size.height - aspectRatio) * 1500.0 + areaPenalty;
    }

    @Override
    public Camera.Size getClosestSize(int width, int height, com.microblink.hardware.camera.d cameraType) {
        if (supportedSizes == null) {
            return null;
        }
        Camera.Size target = getTargetSize(cameraType);
        if (target != null) {
            return target;
        }
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // A zero side falls back to 4:3.
        double aspect = shortSide > 0 ? (double) longSide / shortSide : 4.0 / 3.0;
        // The target area never drops below minPixels.
        long area = Math.max((long) longSide * shortSide, minPixels);
        return selectBestSize(supportedSizes, aspect, area, cameraType);
    }

    @Override
    public void stopPreview() {
    }
}
