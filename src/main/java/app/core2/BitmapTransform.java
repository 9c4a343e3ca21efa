package app.core2;

import android.graphics.Bitmap;

import app.core.NativeBridge;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class BitmapTransform extends BaseTransformation {
    private static final byte[] ID_BYTES = (NativeBridge.getString(29868)).getBytes(Key.CHARSET);

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.downsample(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapTransform;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }
}
