/*
 * Turns decoded Bitmap resources into BitmapDrawable resources that are bound to the Resources
 * given at construction, wherever a ResourceTranscoder2 from Bitmap to BitmapDrawable is expected.
 */
package app.core2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaSessionCompat;

public class BitmapDrawableTranscoder implements ResourceTranscoder2<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(final Resources resources) {
        MediaSessionCompat.checkNotNull(resources, app.core.NativeBridge.getString(10528));
        this.resources = resources;
    }

    @Override
    public SizedResource<BitmapDrawable> transcode(final SizedResource<Bitmap> toTranscode, final com.bumptech.glide.load.Options options) {
        // Wraps the incoming bitmap resource with the stored Resources; the options argument is
        // not consulted.
        return (SizedResource<BitmapDrawable>) BitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
