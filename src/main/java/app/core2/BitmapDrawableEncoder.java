package app.core2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableEncoder implements com.bumptech.glide.load.j {
    private final BitmapPool bitmapPool;
    private final com.bumptech.glide.load.j<Bitmap> encoder;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, com.bumptech.glide.load.j<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public boolean a(Object data, File file, com.bumptech.glide.load.h options) {
        final SizedResource resource = (SizedResource) data;
        return encoder.a(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), bitmapPool), file,
                options);
    }

    @Override
    public com.bumptech.glide.load.c b(com.bumptech.glide.load.h options) {
        return encoder.b(options);
    }
}
