/*
 * Performs bitmap transforms (center crop, fit center, downsampling and EXIF orientation) by
 * building a Matrix and drawing the source into a bitmap taken from a BitmapPool at the target
 * size. Each transform returns the input unchanged when no work is needed, so callers must not
 * assume they get a new bitmap. All drawing goes through drawWithMatrix, which holds
 * bitmapOperationLock. That lock is a real ReentrantLock only when Build.MODEL is in
 * mCorruptedModels and a NoOpLock otherwise, so on other devices draws can run concurrently.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Various  bitmap utils.
 */
public final class BitmapUtils {
    private static final String TAG = NativeBridge.___78(9325);
    private static final Set<String> mCorruptedModels = new HashSet<String>(Arrays.asList(NativeBridge.___78(9296), NativeBridge.___78(9297), NativeBridge.___78(9298), NativeBridge.___78(9299), NativeBridge.___78(9300), NativeBridge.___78(9301), NativeBridge.___78(9302), NativeBridge.___78(9303), NativeBridge.___78(9304), NativeBridge.___78(9305), NativeBridge.___78(9306), NativeBridge.___78(9307), NativeBridge.___78(9308), NativeBridge.___78(9309), NativeBridge.___78(9310), NativeBridge.___78(9311), NativeBridge.___78(9312), NativeBridge.___78(9313), NativeBridge.___78(9314), NativeBridge.___78(9315), NativeBridge.___78(9316), NativeBridge.___78(9317), NativeBridge.___78(9318), NativeBridge.___78(9319), NativeBridge.___78(9320), NativeBridge.___78(9321), NativeBridge.___78(9322), NativeBridge.___78(9323), NativeBridge.___78(9324)));
    /**
     * Chosen once at class load from the device model, so the locking behaviour stays the same
     * while the process runs.
     */
    private static final Lock bitmapOperationLock = mCorruptedModels.contains(Build.MODEL) ? new ReentrantLock() : new NoOpLock();
    private static final Paint DEFAULT_BITMAP_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final Paint DEBUG_BITMAP_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private static final Paint DEBUG_BITMAP_MESH_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    static {
        DEBUG_BITMAP_MESH_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private static void drawWithMatrix(Bitmap source, Bitmap dest, Matrix matrix) {
        bitmapOperationLock.lock();
        try {
            // Canvas requires dest to be mutable, otherwise its constructor throws.
            Canvas canvas = new Canvas(dest);
            canvas.drawBitmap(source, matrix, DEFAULT_BITMAP_PAINT);
            // Detaches dest from the canvas once drawing is done, so the canvas no longer refers
            // to it.
            canvas.setBitmap(null);
        } finally {
            // Unlocking in finally releases the lock even if drawing throws, which matters on the
            // models where it is a real ReentrantLock.
            bitmapOperationLock.unlock();
        }
    }

    /**
     * Crops the given {@link Bitmap} so that it fills the given dimensions.
     *
     * @param pool            The {@link BitmapPool} to obtain a {@link Bitmap} from.
     * @param inBitmap        The {@link Bitmap} to crop.
     * @param transformWidth  The desired width.
     * @param transformHeight The desired height.
     * @return The cropped {@link Bitmap}.
     */
    public static Bitmap centerCrop(BitmapPool pool,
                                    @NonNull Bitmap inBitmap, int transformWidth, int transformHeight) {
        if (inBitmap.getWidth() == transformWidth && inBitmap.getHeight() == transformHeight) {
            return inBitmap;
        }

        final float scale;
        final float dx;
        final float dy;
        Matrix m = new Matrix();
        // Compares aspect ratios by cross-multiplying instead of dividing. True means the source
        // is relatively wider than the target, so height is matched and the extra width is split
        // over both sides. Example: 200x100 into 100x100 gives 20000 > 10000, scale 1.0 and dx -50
        // before rounding, which keeps the middle columns.
        if (inBitmap.getWidth() * transformHeight > transformWidth * inBitmap.getHeight()) {
            scale = (float) transformHeight / (float) inBitmap.getHeight();
            dx = (transformWidth - inBitmap.getWidth() * scale) * 0.5f;
            dy = 0;
        } else {
            scale = (float) transformWidth / (float) inBitmap.getWidth();
            dx = 0;
            dy = (transformHeight - inBitmap.getHeight() * scale) * 0.5f;
        }

        m.setScale(scale, scale);
        // The translation is applied after scaling, so dx and dy are in destination pixels. Adding
        // 0.5 and casting to int snaps the offset to whole pixels.
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // The pool bitmap has exactly the requested size, so whatever the matrix maps outside it
        // is cut off. That clipping is what performs the crop.
        final Bitmap result = pool.get(transformWidth, transformHeight, getSafeConfig(inBitmap));
        result.setHasAlpha(inBitmap.hasAlpha());
        drawWithMatrix(inBitmap, result, m);
        return result;
    }

    /**
     * Scales the given source {@link Bitmap} so that it fits within the given width and height,
     * keeping its aspect ratio.
     *
     * @param pool            A {@link BitmapPool} to obtain a {@link Bitmap} from.
     * @param inBitmap        The {@link Bitmap} to resize.
     * @param transformWidth  The maximum width for the {@link Bitmap}.
     * @param transformHeight The maximum height for the {@link Bitmap}.
     * @return A new {@link Bitmap}, or the given {@link Bitmap} if no resizing was required.
     */
    public static Bitmap fitCenter(BitmapPool pool, @NonNull Bitmap inBitmap,
                                   int transformWidth, int transformHeight) {
        if (inBitmap.getWidth() == transformWidth && inBitmap.getHeight() == transformHeight) {
            return inBitmap;
        }

        float widthRatio = transformWidth / (float) inBitmap.getWidth();
        float heightRatio = transformHeight / (float) inBitmap.getHeight();
        // The smaller ratio makes both sides fit. Example: 400x200 into 100x100 gives ratios 0.25
        // and 0.5, so min 0.25 and a 100x50 result.
        float minRatio = Math.min(widthRatio, heightRatio);

        int newWidth = Math.round(inBitmap.getWidth() * minRatio);
        int newHeight = Math.round(inBitmap.getHeight() * minRatio);

        // A second early exit for sources that already fit one bound exactly. Example: 100x50 into
        // 100x100 gives ratio 1.0 and the same size, so the input is returned.
        if (inBitmap.getWidth() == newWidth && inBitmap.getHeight() == newHeight) {
            return inBitmap;
        }

        // The allocation size is truncated, not rounded, so the result is never larger than the
        // scaled image. It can be one pixel smaller than the rounded values checked above.
        newWidth = (int) (inBitmap.getWidth() * minRatio);
        newHeight = (int) (inBitmap.getHeight() * minRatio);
        final Bitmap result = pool.get(newWidth, newHeight, getSafeConfig(inBitmap));
        result.setHasAlpha(inBitmap.hasAlpha());

        if (Log.isLoggable(NativeBridge.___78(9326), Log.VERBOSE)) {
            inBitmap.getWidth();
            inBitmap.getHeight();
            result.getWidth();
            result.getHeight();
        }

        Matrix m = new Matrix();
        m.setScale(minRatio, minRatio);
        drawWithMatrix(inBitmap, result, m);
        return result;
    }

    /**
     * Scales the given {@link Bitmap} down to fit the given bounds; bitmaps that already fit are
     * returned unchanged.
     */
    public static Bitmap downsample(BitmapPool pool, @NonNull Bitmap inBitmap, int transformWidth, int transformHeight) {
        // Only ever shrinks: a bitmap within both bounds is returned as is. Otherwise at least one
        // ratio in fitCenter is below 1, so the result is smaller.
        if (inBitmap.getWidth() <= transformWidth && inBitmap.getHeight() <= transformHeight) {
            Log.isLoggable(TAG, Log.VERBOSE);
            return inBitmap;
        } else {
            Log.isLoggable(TAG, Log.VERBOSE);

            return fitCenter(pool, inBitmap, transformWidth, transformHeight);
        }
    }

    /**
     * Applies the given EXIF orientation to the {@link Bitmap}.
     */
    public static Bitmap rotateExif(BitmapPool pool, @NonNull Bitmap inBitmap, int orientation) {
        final boolean flipImage;
        // This first switch only decides whether any transform is needed. ORIENTATION_NORMAL,
        // ORIENTATION_UNDEFINED and unknown values return the input.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                flipImage = true;
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                flipImage = false;
        }
        if (!flipImage) {
            return inBitmap;
        }

        Matrix m = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                m.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                m.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                m.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                m.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // A 180 degree turn followed by a horizontal mirror gives a vertical flip.
                // Transpose and transverse below each combine a quarter turn with the same mirror.
                m.setRotate(180);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
            default:
                break;
        }

        final RectF newRect = new RectF(0, 0, inBitmap.getWidth(), inBitmap.getHeight());
        // Maps the source bounds through the matrix to get the output size and offset. Example:
        // ROTATE_90 on 400x200 maps to left -200, top 0, width 200, height 400, so a 200x400
        // bitmap is taken from the pool.
        m.mapRect(newRect);

        final Bitmap result = pool.get(Math.round(newRect.width()),
                Math.round(newRect.height()), getSafeConfig(inBitmap));

        // Shifts the mapped rectangle back to the origin after allocation. Without this, rotated
        // content would land at negative coordinates and be clipped away.
        m.postTranslate(-newRect.left, -newRect.top);
        result.setHasAlpha(inBitmap.hasAlpha());
        drawWithMatrix(inBitmap, result, m);
        return result;
    }

    private static Bitmap.Config getSafeConfig(Bitmap inBitmap) {
        // Falls back to ARGB_8888 when the source reports no config, since the pool needs a
        // concrete config.
        return inBitmap.getConfig() != null ? inBitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    public static Lock getLock() {
        // Returns the shared lock so code outside this class can hold it around its own bitmap
        // drawing on the affected models.
        return bitmapOperationLock;
    }

    /**
     * Used on models not in mCorruptedModels: every lock call returns at once and tryLock always
     * reports success.
     */
    private static final class NoOpLock implements Lock {
        @Override
        public void lock() {
        }

        @Override
        public void lockInterruptibly() throws InterruptedException {
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, @NonNull TimeUnit unit) throws InterruptedException {
            return true;
        }

        @Override
        public void unlock() {
        }

        @NonNull
        @Override
        public Condition newCondition() {
            // A do-nothing lock has no condition to offer, so this throws
            // UnsupportedOperationException.
            throw new UnsupportedOperationException(NativeBridge.___78(3933));
        }
    }

}
