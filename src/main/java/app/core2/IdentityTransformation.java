/*
 * Glide Transformation that hands back the given resource unchanged and adds nothing to the disk
 * cache key. A single shared instance serves every type parameter through the unchecked cast in
 * get(), which is possible because transform never touches the resource.
 */
package app.core2;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T>
        implements com.bumptech.glide.load.Transformation<T> {

    private static final com.bumptech.glide.load.Transformation<?> INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {}

    public static <T> IdentityTransformation<T> get() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}

    @Override
    public com.bumptech.glide.load.engine.Resource<T> transform(Context context, com.bumptech.glide.load.engine.Resource<T> resource, int i, int i2) {
        return resource;
    }
}
