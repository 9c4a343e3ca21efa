/*
 * Encodes BitmapDrawable resources to a file by reusing a Bitmap encoder. encode unwraps the
 * drawable's bitmap, wraps it in a BitmapResource tied to the pool, and delegates the write; the
 * encode strategy is the delegate's.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapDrawableEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private final BitmapPool bitmapPool;
    private final com.bumptech.glide.load.ResourceEncoder<Bitmap> encoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, com.bumptech.glide.load.ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        // Data that is not a SizedResource holding a BitmapDrawable fails here or on the next line
        // with ClassCastException.
        final SizedResource resource = (SizedResource) data;
        return encoder.encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), bitmapPool), file,
                options);
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        return encoder.getEncodeStrategy(options);
    }
}
