/*
 * Wraps any object as a Glide cache key. Equality and hash code delegate to the wrapped object,
 * and the disk-cache digest is fed the bytes of its toString() in Key.CHARSET.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key
{
    private final Object key;
    
    public ObjectKey(final Object key) {
        MediaSessionCompat.checkNotNull(key, app.core.NativeBridge.getString(10637));
        this.key = key;
    }
    
    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Two keys whose objects print the same text give the same digest, even when equals() says
        // the objects differ.
        messageDigest.update(this.key.toString().getBytes(Key.CHARSET));
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof ObjectKey && this.key.equals(((ObjectKey)o).key);
    }
    
    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = StringBuilderFactory.newBuilder(app.core.NativeBridge.getString(10638));
        builder.append(this.key);
        builder.append('}');
        return builder.toString();
    }
}
