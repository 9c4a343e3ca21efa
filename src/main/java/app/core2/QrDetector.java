/*
 * Locates a QR symbol in a binary image and samples it into a square module grid. detect gets
 * three finder centers from PatternFinder, estimates module size and dimension from their spacing,
 * optionally looks for an alignment pattern near the fourth corner, then builds a perspective
 * transform and samples the grid. The hint's result point callback is kept in a field for both
 * finders, so createSampler uses whatever the latest detect stored.
 */
package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Map;

public class QrDetector {
    private final BitMatrix image;
    private ResultPointCallback resultPointCallback;

    public QrDetector(BitMatrix image) {
        this.image = image;
    }

    public final DecodeOutput detect(Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException {
        ResultPoint alignmentPattern = null;
        this.resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        Triple info = new PatternFinder(this.image, this.resultPointCallback).find(hints);
        // Judging by the transform below, the second point is the top-left finder, the third is
        // the top-right and the first is the bottom-left.
        ResultPoint pointB = info.getSecond();
        ResultPoint pointC = info.getThird();
        ResultPoint pointD = info.getFirst();
        // Module size averages the top-edge and left-edge estimates; a size under one pixel is
        // rejected as not found.
        float moduleSizeTemp = (this.calculateModuleSize(pointB, pointC) + this.calculateModuleSize(pointB, pointD)) / 2.0f;
        if (moduleSizeTemp < 1.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int topRightDimension = MediaSessionCompat.roundHalfAwayFromZero(ResultPoint.distance(pointB, pointC) / moduleSizeTemp);
        // Center spacing in modules plus 7 for the two half finders; for example, 70 px at 5 px
        // per module gives 14 on both sides, so the dimension is 21.
        int dimension = (MediaSessionCompat.roundHalfAwayFromZero(ResultPoint.distance(pointB, pointD) / moduleSizeTemp) + topRightDimension) / 2 + 7;
        // Valid sizes are 1 mod 4 (21, 25, ...): remainders 0 and 2 are nudged to the nearest such
        // size, so 22 becomes 21, and remainder 3 is rejected.
        switch (dimension & 3) {
            case 0: {
                ++dimension;
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                --dimension;
                break;
            }
            case 3: {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        QrVersion provider = QrVersion.forDimension(dimension);
        int modulesBetweenCenters = provider.getDimension() - 7;
        if (provider.getAlignmentCenters().length > 0) {
            // estimate the alignment pattern position near the bottom-right corner
            float xDiff = pointC.getX() - pointB.getX();
            float estimatedBottomRightX = pointD.getX() + xDiff;
            float yDiff = pointC.getY() - pointB.getY();
            float estimatedBottomRightY = pointD.getY() + yDiff;
            // The alignment center lies 3 modules nearer the top-left than the estimated corner,
            // so the offset is scaled by (d - 3) / d; for dimension 25, d = 18 and the factor is
            // about 0.833.
            float correction = 1.0f - 3.0f / modulesBetweenCenters;
            float topLeftX = pointB.getX();
            int estimatedX = (int)((estimatedBottomRightX - pointB.getX()) * correction + topLeftX);
            float topLeftY = pointB.getY();
            int estimatedY = (int)((estimatedBottomRightY - pointB.getY()) * correction + topLeftY);
            // Search windows of 4, 8 and 16 module sizes are tried in turn; if all three fail, the
            // code carries on without an alignment pattern.
            int newZoom = 4;
            while (newZoom <= 16) {
                try {
                    alignmentPattern = this.createSampler(moduleSizeTemp, estimatedX, estimatedY, newZoom);
                    break;
                }
                catch (NotFoundException nfe) {
                    newZoom <<= 1;
                }
            }
        }
        float dimMinusThree = dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRight;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            // The alignment center sits three modules further in, at dimension - 6.5 on both axes.
            sourceBottomRight = dimMinusThree - 3.0f;
        } else {
            float xDiff = pointC.getX() - pointB.getX();
            // Without one, the fourth corner is the parallelogram completion D + (C - B).
            bottomRightX = pointD.getX() + xDiff;
            float yDiff = pointC.getY() - pointB.getY();
            bottomRightY = pointD.getY() + yDiff;
            sourceBottomRight = dimMinusThree;
        }
        // Maps the four module-space centers onto their image positions, in the order top-left,
        // top-right, bottom-right, bottom-left in both lists.
        PerspectiveTransform matrixTransformation = PerspectiveTransform.quadrilateralToQuadrilateral(3.5f, 3.5f, dimMinusThree, 3.5f, sourceBottomRight, sourceBottomRight, 3.5f, dimMinusThree, pointB.getX(), pointB.getY(), pointC.getX(), pointC.getY(), bottomRightX, bottomRightY, pointD.getX(), pointD.getY());
        BitMatrix sampleGrid = this.image;
        BitMatrix bits = GridSampler.getInstance().sampleGrid(sampleGrid, dimension, dimension, matrixTransformation);
        ResultPoint[] points = alignmentPattern == null ? new ResultPoint[]{pointD, pointB, pointC} : new ResultPoint[]{pointD, pointB, pointC, alignmentPattern};
        return new DecodeOutput(bits, points);
    }

    private float calculateModuleSize(ResultPoint topLeft, ResultPoint topRight) {
        // Each direction measures about one 7-module finder width, so the two together are divided
        // by 14; if one side yields NaN, the other alone is divided by 7.
        float value1 = this.calculateModuleSizeOneWay((int)topLeft.getX(), (int)topLeft.getY(), (int)topRight.getX(), (int)topRight.getY());
        float value2 = this.calculateModuleSizeOneWay((int)topRight.getX(), (int)topRight.getY(), (int)topLeft.getX(), (int)topLeft.getY());
        if (Float.isNaN(value1)) {
            return value2 / 7.0f;
        }
        if (Float.isNaN(value2)) {
            return value1 / 7.0f;
        }
        return (value1 + value2) / 14.0f;
    }

    // walks a Bresenham line and measures the black-white-black run; NaN if it is not found
    private float sizeOfBlackRun(int fromX, int fromY, int toX, int toY) {
        // Steep lines swap x and y so the loop steps along the longer axis; distances stay correct
        // because both ends are swapped alike.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;
        int xLimit = toX + xstep;
        int y = fromY;
        // State 0 waits for white, 1 waits for black, and 2 waits for white again; from a finder
        // center this spans the core, the white ring and the outer black ring.
        int state = 0;
        for (int x = fromX; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            if ((state == 1) == this.image.get(realX, realY)) {
                if (state == 2) {
                    return MediaSessionCompat.distance(x, y, fromX, fromY);
                }
                ++state;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        if (state == 2) {
            // Ending inside the last black run still counts, measured to one step past the line's
            // end.
            return MediaSessionCompat.distance(xLimit, toY, fromX, fromY);
        }
        return Float.NaN;
    }

    private float calculateModuleSizeOneWay(int fromX, int fromY, int toX, int toY) {
        float scale;
        float sizeEnd;
        float sizeStart = this.sizeOfBlackRun(fromX, fromY, toX, toY);
        // Mirrors the target through the start point to measure the opposite direction; for
        // example, fromX 10 and toX 30 give -10, so scale 0.5 clips the line at x = 0.
        int xEnd = fromX - (toX - fromX);
        if (xEnd < 0) {
            scale = (float)fromX / (float)(fromX - xEnd);
            xEnd = 0;
        } else if (xEnd >= this.image.getWidth()) {
            scale = (float)(this.image.getWidth() - 1 - fromX) / (float)(xEnd - fromX);
            xEnd = this.image.getWidth() - 1;
        } else {
            scale = 1.0f;
        }
        // The same scale shortens y so the clipped line keeps its direction; a y clip then
        // rescales x as well.
        int yEnd = (int)((float)fromY - scale * (float)(toY - fromY));
        if (yEnd < 0) {
            scale = (float)fromY / (float)(fromY - yEnd);
            yEnd = 0;
        } else if (yEnd >= this.image.getHeight()) {
            scale = (float)(this.image.getHeight() - 1 - fromY) / (float)(yEnd - fromY);
            yEnd = this.image.getHeight() - 1;
        } else {
            scale = 1.0f;
        }
        xEnd = (int)((float)fromX + scale * (float)(xEnd - fromX));
        sizeEnd = this.sizeOfBlackRun(fromX, fromY, xEnd, yEnd);
        // Both runs start at the same pixel, so 1 is subtracted for the double count.
        return sizeStart + sizeEnd - 1.0f;
    }

    public final AlignmentPattern createSampler(float u, int countPixelW, int countPixelH, float zoom) throws NotFoundException {
        // Searches a square of zoom times the module size around the estimate, clipped to the
        // image; a window narrower than three modules on either axis throws NotFoundException. For
        // example, u 4 and zoom 4 give a half-width of 16 pixels.
        int maxLen = (int)(zoom * u);
        int left = Math.max(0, countPixelW - maxLen);
        int right = Math.min(this.image.getWidth() - 1, countPixelW + maxLen);
        if ((float)(right - left) < u * 3.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, countPixelH - maxLen);
        int bottom = Math.min(this.image.getHeight() - 1, countPixelH + maxLen);
        if ((float)(bottom - top) < u * 3.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        AlignmentMarkerFinder builder = new AlignmentMarkerFinder(this.image, left, top, right - left, bottom - top, u, this.resultPointCallback);
        return builder.find();
    }
}
