/*
 * Chooses a camera preview size from supportedSizes according to a resolution preset, scoring
 * candidates by how far their area and aspect ratio stray from a target.
 */
package app.core2;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public final class PreviewSizeSelector2 extends PreviewSizeSelector {
    private com.microblink.hardware.camera.h resolution;

    @Override
    public final void stopPreview() {
    }

    public PreviewSizeSelector2(Camera camera, int cameraId, Context context, com.microblink.hardware.camera.h resolution) {
        super(camera, cameraId, context);
        this.resolution = resolution;
    }

    @Override
    public final double scoreSize(Camera.Size size, double aspectRatio, long targetArea, com.microblink.hardware.camera.d cameraMode) {
        // Unacceptable sizes get infinity so they can never beat a finite score. Example: with
        // aspect 16/9 and target area 921600, a 1920x1080 size scores |2.25-1|*1200 = 1500 plus 0
        // aspect penalty.
        if (!isSizeAcceptable(size, cameraMode)) {
            return Double.POSITIVE_INFINITY;
        }
        // Weighted deviation from the target area and aspect ratio; lower is better.
        double areaPenalty = Math.abs((double) size.width * size.height / targetArea - 1.0) * 1200.0;
        return Math.abs((double) size.width / size.height - aspectRatio) * 1100.0 + areaPenalty;
    }

    @Override
    public final Camera.Size getClosestSize(int width, int height, com.microblink.hardware.camera.d cameraMode) {
        Camera.Size size = null;
        if (this.supportedSizes == null) {
            return null;
        }
        // The default preset prefers getTargetSize and falls through to the 16:9 scoring when that
        // yields null.
        if (this.resolution == com.microblink.hardware.camera.h.VIDEO_RESOLUTION_DEFAULT) {
            Camera.Size targetSize = getTargetSize(cameraMode);
            if (targetSize != null) {
                return targetSize;
            }
        }
        com.microblink.hardware.camera.h resolution = this.resolution;
        if (resolution != com.microblink.hardware.camera.h.VIDEO_RESOLUTION_MAX_AVAILABLE) {
            // 16:9 target with the preset's height
            long targetWidth = Math.round(resolution.f() * 1.7777777777777777d);
            this.resolution.f();
            return selectBestSize(this.supportedSizes, 1.7777777777777777d, targetWidth * this.resolution.f(), cameraMode);
        }
        long largestArea = 0L;
        // Maximum preset: keep the largest-area size whose width is divisible by 4; earlier sizes
        // win ties, and the result is null if no width qualifies.
        for (Camera.Size candidate : this.supportedSizes) {
            int candidateWidth = candidate.width;
            if (candidateWidth % 4 == 0) {
                long area = (long) candidateWidth * candidate.height;
                if (area > largestArea) {
                    size = candidate;
                    largestArea = area;
                }
            }
        }
        return size;
    }
}
