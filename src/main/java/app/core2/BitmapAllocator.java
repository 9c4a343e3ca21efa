/*
 * Supplies the GIF decoder with bitmaps from a Glide BitmapPool and with byte and int arrays from
 * an ArrayPool. When no array pool is given, it allocates plain arrays instead. Each obtain method
 * pairs with a release method that hands the object back to the same pool.
 */
package app.core2;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapAllocator implements GifDecoder.BitmapProvider {
    private final BitmapPool bitmapPool;
    private final ArrayPool arrayPool;

    public BitmapAllocator(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return this.bitmapPool.get(width, height, config);
    }

    public byte[] getByteArray(int size) {
        // Without an array pool, a fresh array of exactly size elements is made.
        return this.arrayPool == null ? new byte[size] : this.arrayPool.get(size, byte[].class);
    }

    public int[] getIntArray(int size) {
        return this.arrayPool == null ? new int[size] : this.arrayPool.get(size, int[].class);
    }

    public void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    public void releaseByteArray(byte[] bytes) {
        // Arrays go back to a pool only when one exists; otherwise the reference is simply
        // dropped.
        if (this.arrayPool != null) {
            this.arrayPool.put(bytes);
        }
    }

    public void releaseIntArray(int[] array) {
        if (this.arrayPool != null) {
            this.arrayPool.put(array);
        }
    }
}
