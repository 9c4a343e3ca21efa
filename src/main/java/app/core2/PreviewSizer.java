/*
 * Chooses the camera2 stream size for YUV_420_888 output and a still-picture format and size for
 * one camera. configure must run first. It stores the characteristics that findLargestSize reads.
 * It then picks the stream size in one of three ways: the largest available size, a preset from
 * hostContext chosen by lens facing, or the best-scoring size against a target area and aspect
 * ratio. Last, it picks YUV or JPEG for pictures by comparing the largest sizes of each. The
 * getters only return what configure stored, so before it runs they give null sizes and an image
 * format of zero.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import app.core.NativeBridge;
import com.microblink.hardware.camera.h;
import com.microblink.hardware.camera.j;

@TargetApi(21)
public final class PreviewSizer {
    private com.microblink.hardware.a hostContext;
    private CameraCharacteristics cameraCharacteristics;
    /**
     * Fixed stream format; configure throws if the camera lists no outputs in this format.
     */
    private int outputFormat = ImageFormat.YUV_420_888;
    private int imageFormat;
    private Size chosenSize;
    private Size pictureSize;

    public PreviewSizer(com.microblink.hardware.a hostContext) {
        this.hostContext = hostContext;
    }

    public final void configure(CameraCharacteristics cameraCharacteristics, com.microblink.hardware.camera.e cameraConfig) {
        // Stored first because findLargestSize reads this field instead of taking a parameter.
        this.cameraCharacteristics = cameraCharacteristics;
        h requestedResolution = cameraConfig.t();
        int minArea = cameraConfig.b();
        StreamConfigurationMap streamMap = this.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamMap == null) {
            throw new RuntimeException(NativeBridge.getString(15761));
        }
        int[] formats = streamMap.getOutputFormats();
        if (!contains(formats, this.outputFormat)) {
            throw new RuntimeException(NativeBridge.getString(15760));
        }
        // Later steps index element 0, so the format must list at least one size.
        Size[] supportedSizes = streamMap.getOutputSizes(this.outputFormat);
        Size selectedSize;
        // The maximum mode skips presets and scoring entirely and takes the largest area for the
        // stream format.
        if (requestedResolution == h.VIDEO_RESOLUTION_MAX_AVAILABLE) {
            selectedSize = this.findLargestSize(this.outputFormat);
        } else {
            h lockedMode = h.VIDEO_RESOLUTION_DEFAULT;
            // start with the first supported size as a fallback
            selectedSize = supportedSizes[0];

            final Integer lensFacing = this.cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            final PreviewSizeSelector.Resolution presetSize;
            // Lenses that are neither back nor front, or that report no facing, get no preset.
            if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                presetSize = hostContext.v();
            } else if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                presetSize = hostContext.c();
            } else {
                presetSize = null;
            }
            // A preset is used only in the default mode; other modes, and a missing preset, fall
            // through to scoring.
            if (requestedResolution == lockedMode && presetSize != null) {
                selectedSize = new Size(presetSize.getWidth(), presetSize.getHeight());
            } else {
                // determine target aspect ratio
                Display display = ((WindowManager) hostContext.h().getSystemService(NativeBridge.getString(15759))).getDefaultDisplay();
                Point displaySize = new Point();
                display.getSize(displaySize);
                // Long and short sides are taken whatever the device orientation, so the ratio
                // below is at least 1.
                int screenWidth = Math.max(displaySize.x, displaySize.y);
                int screenHeight = Math.min(displaySize.x, displaySize.y);
                // the default mode uses the aspect ratio of the display, other modes assume 16:9
                double aspectRatio = (requestedResolution == lockedMode) ? (double) screenWidth / screenHeight : (16.0 / 9);
                // target height for the requested resolution
                int minSize = requestedResolution.f();
                // determine the target area by constant height and desired aspect ratio
                long size = minSize;
                // Example: a target height of 1080 at 16:9 gives round(1080 × 1.778) = 1920, and
                // 1920 × 1080 = 2,073,600 pixels.
                long targetArea = Math.round(size * aspectRatio) * minSize;
                selectedSize = supportedSizes[0];
                // Seeding with element 0 means only a strictly lower score replaces it. The loop
                // scores element 0 again, ties keep the earliest size, and if every score is
                // infinite the first size stays. minArea from cameraConfig.b() acts as a floor
                // inside scoreSize.
                double bestScore = this.scoreSize(selectedSize, aspectRatio, targetArea, minArea);
                for (Size currentSize : supportedSizes) {
                    double currentScore = this.scoreSize(currentSize, aspectRatio, targetArea, minArea);
                    if (currentScore < bestScore) {
                        bestScore = currentScore;
                        selectedSize = currentSize;
                    }
                }
            }
        }
        streamMap.getOutputStallDuration(this.outputFormat, selectedSize);
        streamMap.getOutputMinFrameDuration(this.outputFormat, selectedSize);
        // The stream size is stored before the picture-size lookups, and those throw on devices
        // that list no JPEG output.
        this.chosenSize = selectedSize;

        Size maxYuvSize = this.findLargestSize(ImageFormat.YUV_420_888);
        Size maxJpegSize = this.findLargestSize(ImageFormat.JPEG);

        // On equal areas YUV_420_888, the stream format, is chosen.
        if ((maxYuvSize.getWidth() * maxYuvSize.getHeight()) >= (maxJpegSize.getWidth() * maxJpegSize.getHeight())) {
            this.imageFormat = ImageFormat.YUV_420_888;
            this.pictureSize = maxYuvSize;
        } else {
            this.imageFormat = ImageFormat.JPEG;
            this.pictureSize = maxJpegSize;
        }
    }

    private static boolean contains(final int[] array, final int key) {
        for (final int i : array) {
            if (i == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lower scores are better. Example with a target of 2,073,600 at 16:9: 1920×1080 scores 0,
     * while 1280×720 has an area ratio of 0.444, giving 1200 × 0.556 ≈ 667 plus 0 for aspect.
     */
    private static double scoreSize(Size size, double targetAspectRatio, long targetArea, int minArea) {
        // only sizes larger than the minimum area are considered
        if ((size.getWidth() * size.getHeight()) > minArea) {
            // calculate how much is area size off from the given area
            double areaScore = 1200.0 * Math.abs((size.getWidth() * (double) size.getHeight()) / targetArea - 1.0);
            // calculate how much is aspect ratio off from the given aspect ratio
            double aspectRatioScore = 1100.0 * Math.abs(((double) size.getWidth()) / size.getHeight() - targetAspectRatio);
            // the score is the sum of both weighted penalties
            return aspectRatioScore + areaScore;
        } else { // the size is not large enough for the given resolution. Return "infinite" value
            return Double.POSITIVE_INFINITY;
        }
    }

    /**
     * Returns the listed size with the greatest width × height, and the first listed wins ties;
     * throws if the map is missing or the format is unsupported.
     */
    private Size findLargestSize(int format) {
        StreamConfigurationMap streamMap = this.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamMap == null) {
            throw new RuntimeException(NativeBridge.getString(15758));
        }
        int[] formats = streamMap.getOutputFormats();
        if (!contains(formats, format)) {
            throw new RuntimeException(NativeBridge.getString(15757));
        }
        Size[] supportedSizes = streamMap.getOutputSizes(format);
        Size selectedSize = supportedSizes[0];
        int bestArea = selectedSize.getHeight() * selectedSize.getWidth();
        for (int i = 1; i < supportedSizes.length; ++i) {
            int size = supportedSizes[i].getWidth() * supportedSizes[i].getHeight();
            if (size > bestArea) {
                bestArea = size;
                selectedSize = supportedSizes[i];
            }
        }
        return selectedSize;
    }

    /**
     * Null until configure has run.
     */
    public final Size getChosenSize() {
        return this.chosenSize;
    }

    public final int getOutputFormat() {
        return this.outputFormat;
    }

    public final Size getPictureSize() {
        return pictureSize;
    }

    /**
     * @return The chosen size, or null if none has been chosen yet
     */
    public final j getPreviewSize() {
        return this.chosenSize == null ? null : new j(this.chosenSize.getWidth(), this.chosenSize.getHeight());
    }

    /**
     * @return Format (YUV_420_888 or JPEG) whose largest output size has the larger area
     */
    public final int getImageFormat() {
        return imageFormat;
    }
}
