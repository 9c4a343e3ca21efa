package app.core2;

import android.graphics.drawable.Drawable;

public final class DrawableResource extends BaseDrawableResource<Drawable> {

    /**
     * Wraps the given drawable in a {@link SizedResource}, or returns {@code null} if the drawable is null.
     *
     * @param drawable The (nullable) {@link Drawable} to wrap.
     */
    public static SizedResource<Drawable> wrap(final Drawable drawable) {
        return drawable != null ? new DrawableResource( drawable ) : null;
    }

    private DrawableResource(Drawable drawable) {
        super( drawable );
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
