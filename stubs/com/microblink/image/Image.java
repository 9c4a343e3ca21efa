// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.image;

import android.graphics.Bitmap;

/** An image returned by a recognizer. */
public class Image {
    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image as a bitmap. */
    public Bitmap b() {
        return bitmap;
    }
}
