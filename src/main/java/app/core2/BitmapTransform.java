/*
 * Glide bitmap transformation that downsamples the incoming bitmap to the requested size through
 * BitmapUtils, drawing on pool bitmaps.
 */
package app.core2;

import android.graphics.Bitmap;

import app.core.NativeBridge;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Fixed identity bytes fed into the disk cache key, so every instance contributes the same
     * key.
     */
    private static final byte[] ID_BYTES = (NativeBridge.getString(29868)).getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.downsample(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // All instances count as equal, so cached results are shared between them.
        return o instanceof BitmapTransform;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with the class-only equals.
        return -670243078;
    }
}
