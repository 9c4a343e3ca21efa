/*
 * Adapts a Bitmap transformation to frames held in a ResourceWrapper. transform wraps the frame's
 * bitmap as a BitmapResource backed by Glide's bitmap pool and runs the wrapped transformation on
 * it. It then stores the transformation and its result back into the frame and returns the input
 * resource itself. Equality, hash code and disk-cache key all delegate to the wrapped
 * transformation, so adapters of equal transformations match each other in caches.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.security.MessageDigest;
import com.bumptech.glide.Glide;

public class FrameBitmapTransformation implements com.bumptech.glide.load.Transformation<ResourceWrapper> {

    private final com.bumptech.glide.load.Transformation<Bitmap> wrappedTransformation;

    public FrameBitmapTransformation(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        MediaSessionCompat.checkNotNull(transformation, NativeBridge.getString(1105));
        this.wrappedTransformation = transformation;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<ResourceWrapper> transform(Context context, com.bumptech.glide.load.engine.Resource<ResourceWrapper> resource, int outWidth, int outHeight) {
        ResourceWrapper frame = resource.get();
        BitmapResource bitmapResource = new BitmapResource(frame.getBitmap(), Glide.get(context).getBitmapPool());
        com.bumptech.glide.load.engine.Resource<Bitmap> transformedResource = this.wrappedTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // When the transformation produced a new resource, the temporary wrapper around the frame
        // bitmap is recycled into the pool; when it returned that same wrapper, recycling would
        // release the result that is about to be stored.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        frame.applyTransformation(this.wrappedTransformation, transformedResource.get());
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrappedTransformation.updateDiskCacheKey(messageDigest);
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
