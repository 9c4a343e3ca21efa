package app.core2;

import android.graphics.Bitmap;

/** Supplies the bitmap of an image asset instead of loading it from the assets folder. */
public interface BitmapProvider {
    /**
     * Returns the bitmap used in place of the asset's file.
     */
    Bitmap fetchBitmap(ImageAsset asset);
}
