package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.security.MessageDigest;

public class FrameBitmapTransformation implements com.bumptech.glide.load.k<Frame> {

    private final com.bumptech.glide.load.k<Bitmap> wrappedTransformation;

    public FrameBitmapTransformation(com.bumptech.glide.load.k<Bitmap> transformation) {
        MediaSessionCompat.K(transformation, NativeBridge.getString(1105));
        this.wrappedTransformation = transformation;
    }

    @Override
    public SizedResource<Frame> a(Context context, SizedResource<Frame> resource, int outWidth, int outHeight) {
        Frame frame = resource.get();
        BitmapResource bitmapResource = new BitmapResource(frame.getBitmap(), Glide.get(context).getBitmapPool());
        SizedResource<Bitmap> transformedResource = this.wrappedTransformation.a(context, bitmapResource, outWidth, outHeight);
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        frame.applyTransformation(this.wrappedTransformation, transformedResource.get());
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        this.wrappedTransformation.b(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FrameBitmapTransformation) {
            return this.wrappedTransformation.equals(((FrameBitmapTransformation) obj).wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrappedTransformation.hashCode();
    }

}
