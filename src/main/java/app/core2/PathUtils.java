/*
 * Static graphics and I/O helpers: trimming a Path to a fractional window of its length, building
 * a line or cubic segment, reading display density and an animator setting, measuring matrix
 * scale, hashing floats, classifying network exceptions, resizing bitmaps and saving canvas
 * layers. The path and matrix helpers reuse static scratch objects (a PathMeasure, two Paths and a
 * four-float array) from call to call.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;

import app.core.NativeBridge;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class PathUtils {
    /**
     * -1 marks that density has not been read yet; getDensity replaces it on the first call and
     * returns the cached value from then on.
     */
    private static float density = -1.0f;
    private static final Path extraPath = new Path();
    private static final float halfSqrtTwo = ((float) (Math.sqrt(2.0d) / 2.0d));
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final Path segmentPath = new Path();
    private static final float[] tmpPoints = new float[4];

    /**
     * The fractions are of the path length: fromStart and toEnd pick the window and wrapAround
     * shifts both ends. The path is left as it is for exactly 1 and 0, for a path shorter than one
     * unit, or when the window spans the whole length to within 0.01.
     */
    public static void trimPath(Path path, float fromStart, float toEnd, float wrapAround) {
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        String traceLabel = NativeBridge.getString(20698);
        if (fromStart == 1.0f && toEnd == 0.0f) {
            TraceSections.mark(traceLabel);
        } else if (!(length < 1.0f) && !(Math.abs((toEnd - fromStart) - 1.0f) < 0.01d)) {
            float start = length * fromStart;
            float end = length * toEnd;
            float clampedStart = Math.min(start, end);
            float clampedEnd = Math.max(start, end);
            float wrap = length * wrapAround;
            clampedStart += wrap;
            clampedEnd += wrap;
            // Both ends are wrapped only when both lie past the end, so a window that straddles
            // the end stays whole for the two-piece handling below.
            if (clampedStart >= length && clampedEnd >= length) {
                clampedStart = MathUtils3.wrapFloat(clampedStart, length);
                clampedEnd = MathUtils3.wrapFloat(clampedEnd, length);
            }
            if (clampedStart < 0.0f) {
                clampedStart = MathUtils3.wrapFloat(clampedStart, length);
            }
            if (clampedEnd < 0.0f) {
                clampedEnd = MathUtils3.wrapFloat(clampedEnd, length);
            }
            if (clampedStart == clampedEnd) {
                path.reset();
            } else {
                // A start beyond the end means the window crosses the path's start; subtracting
                // the length makes the start negative, so 90 and 10 on a 100-unit path become -10
                // and 10.
                if (clampedStart >= clampedEnd) {
                    clampedStart -= length;
                }
                segmentPath.reset();
                pathMeasure.getSegment(clampedStart, clampedEnd, segmentPath, true);
                // The segment wraps past the path's end, so append the remaining piece
                if (clampedEnd > length) {
                    extraPath.reset();
                    pathMeasure.getSegment(0.0f, clampedEnd % length, extraPath, true);
                    segmentPath.addPath(extraPath);
                } else if (clampedStart < 0.0f) {
                    extraPath.reset();
                    pathMeasure.getSegment(clampedStart + length, length, extraPath, true);
                    segmentPath.addPath(extraPath);
                }
                path.set(segmentPath);
            }
            TraceSections.mark(traceLabel);
        } else {
            TraceSections.mark(traceLabel);
        }
    }

    /**
     * Start and end are percentages and the offset is in degrees, so 25, 75 and 90 become 0.25,
     * 0.75 and 0.25. A null or empty keyframe leaves the path unchanged.
     */
    public static void applyTrim(Path path, PathSegment keyframe) {
        if (!(keyframe == null || keyframe.isEmpty())) {
            trimPath(path, ((ListKeyframeAnimation) keyframe.getStart()).getValue() / 100.0f, ((ListKeyframeAnimation) keyframe.getEnd()).getValue() / 100.0f, ((ListKeyframeAnimation) keyframe.getOffset()).getValue() / 360.0f);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * cpIn is an offset from start and cpOut an offset from end; a straight line is drawn if
     * either is null or both have zero length.
     */
    public static Path cubicPath(PointF start, PointF end, PointF cpIn, PointF cpOut) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        if (cpIn == null || cpOut == null || (cpIn.length() == 0.0f && cpOut.length() == 0.0f)) {
            path.lineTo(end.x, end.y);
        } else {
            path.cubicTo(start.x + cpIn.x, start.y + cpIn.y, end.x + cpOut.x, end.y + cpOut.y, end.x, end.y);
        }
        return path;
    }

    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    public static float getAnimatorScale(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), NativeBridge.getString(20699), 1.0f);
    }

    /**
     * Maps a diagonal segment one unit long, from the origin to (half, half), and returns its
     * mapped length; a uniform scale of 2 maps it to (√2, √2), which gives 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = tmpPoints;
        points[0] = 0.0f;
        points[1] = 0.0f;
        float half = halfSqrtTwo;
        points[2] = half;
        points[3] = half;
        matrix.mapPoints(points);
        float[] mapped = tmpPoints;
        return (float) Math.hypot(mapped[2] - mapped[0], mapped[3] - mapped[1]);
    }

    /**
     * True when the two mapped points share an x or a y coordinate, which is the case when the
     * matrix collapses that axis, as a zero scale does.
     */
    public static boolean isDegenerate(Matrix m) {
        float[] points = tmpPoints;
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        m.mapPoints(points);
        float[] mapped = tmpPoints;
        return mapped[0] == mapped[2] || mapped[1] == mapped[3];
    }

    /**
     * Each non-zero value multiplies the running hash in float arithmetic, the product is cast to
     * int, and zeros are skipped. Example: (1, 2, 0, 0) gives 527, then 527 × 31 × 2 = 32674. The
     * cast clamps any overflowing product to the int range.
     */
    public static int hashFloats(float value1, float value2, float value3, float value4) {
        float first = value1;
        int hash = 17;

        if (first != 0.0f) {
            hash = (int) (527 * first);
        }

        if (value2 != 0.0f) {
            hash = (int) (hash * 31 * value2);
        }

        if (value3 != 0.0f) {
            hash = (int) (hash * 31 * value3);
        }

        if (value4 != 0.0f) {
            hash = (int) (hash * 31 * value4);
        }

        return hash;
    }

    public static boolean isTransientNetworkError(Throwable error) {
        if (error instanceof SocketException) {
            return true;
        }
        if (error instanceof ClosedChannelException) {
            return true;
        }
        if (error instanceof InterruptedIOException) {
            return true;
        }
        if (error instanceof ProtocolException) {
            return true;
        }
        if (error instanceof SSLException) {
            return true;
        }
        if (error instanceof UnknownHostException) {
            return true;
        }
        return error instanceof UnknownServiceException;
    }

    /**
     * When the sizes differ the source is recycled, so callers must use only the returned bitmap
     * afterwards; equal sizes return the source itself.
     */
    public static Bitmap scaleBitmap(Bitmap src, int width, int height) {
        if (src.getWidth() == width && src.getHeight() == height) {
            return src;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        src.recycle();
        return scaled;
    }

    /**
     * Below API 23 the overload that takes flags is used; from 23 on, flags are not passed.
     */
    public static void saveLayerCompat(Canvas canvas, RectF bounds, Paint paint, int flags) {
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(bounds, paint, flags);
        } else {
            canvas.saveLayer(bounds, paint);
        }
        TraceSections.mark(NativeBridge.getString(20700));
    }
}
