package app.core2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Shows a loaded drawable in an image view. */
public class DrawableImageViewTarget extends ViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * A resource that is not a Drawable fails here with ClassCastException.
     */
    @Override
    public void setResource(Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }
}
