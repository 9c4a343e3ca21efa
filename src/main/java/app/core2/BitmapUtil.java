package app.core2;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;
import java.util.Queue;

/** Bitmap sizes, thread checks and collection helpers, handed on to Glide's {@link Util}. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // The pixel byte count, as Glide computes it.
        return Util.getBitmapByteSize(bitmap);
    }

    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        return Util.getBitmapByteSize(width, height, config);
    }

    public static <T> List<T> getSnapshot(Collection<T> other) {
        // Returns a copied list, so the caller can iterate it while the original changes.
        return Util.getSnapshot(other);
    }

    public static <T> Queue<T> createPool(int size) {
        // size is the queue's starting capacity, not a limit.
        return Util.createQueue(size);
    }

    public static boolean isOnMainThread() {
        return Util.isOnMainThread();
    }

    public static boolean isOnBackgroundThread() {
        return Util.isOnBackgroundThread();
    }

    public static boolean isValidDimensions(int width, int height) {
        return Util.isValidDimensions(width, height);
    }

    /**
     * True when both are null or when a equals b.
     */
    public static boolean bothNullOrEqual(Object a, Object b) {
        return Util.bothNullOrEqual(a, b);
    }
}
