/*
 * Wraps a bitmap resource so it can be handed out as a BitmapDrawable resource. Each get builds a
 * fresh drawable from the stored Resources and the wrapped bitmap. Size, recycling and
 * initialization are all passed through to the wrapped bitmap resource, which this wrapper owns.
 */
package app.core2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableResource implements SizedResource, Recyclable {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    /**
     * A null bitmap resource gives a null result here instead of failing in the constructor's null
     * checks.
     */
    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        } else {
            return new BitmapDrawableResource(resources, bitmapResource);
        }
    }

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        // The same message serves both null checks below.
        String message = NativeBridge.___78(6119);
        MediaSessionCompat.checkNotNull(resources, message);
        this.resources = resources;
        MediaSessionCompat.checkNotNull(bitmapResource, message);
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Every call creates a new drawable, but all of them share the one bitmap held by the
        // wrapped resource.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource is Recyclable; otherwise this
        // does nothing.
        if (this.bitmapResource instanceof Recyclable) {
            ((Recyclable)this.bitmapResource).initialize();
        }

    }
}
