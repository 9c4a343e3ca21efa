/*
 * Shows a bitmap in the wrapped ImageView; setResource casts whatever it gets to Bitmap, so any
 * other type throws ClassCastException.
 */
package app.core2;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewTarget extends ViewTarget {
    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object image) {
        Bitmap imageBit = (Bitmap) image;
        ((ImageView)this.view).setImageBitmap(imageBit);
    }
}
