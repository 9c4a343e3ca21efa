package app.core2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import com.google.zxing.qrcode.detector.Detector;

/** Looks for a QR alignment pattern in a region of the image, with zxing's detector. */
public final class AlignmentMarkerFinder extends Detector {
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final float moduleSize;

    public AlignmentMarkerFinder(BitMatrix image, int left, int top, int width, int height, float moduleSize,
                                 ResultPointCallback callback) {
        super(image);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    public AlignmentPattern find() throws NotFoundException {
        // Half the larger side, in modules: a 40 by 30 pixel region at 4 pixels per module gives
        // 40 / 8 = 5.
        float allowanceFactor = Math.max(width, height) / (2.0f * moduleSize);
        // Searches around the region's centre; integer halves round down, so a width of 41 centres
        // at left + 20.
        return findAlignmentInRegion(moduleSize, left + width / 2, top + height / 2, allowanceFactor);
    }
}
