/*
 * Wraps an ImageProxy with its own reported size, image info and crop rectangle. The size is fixed
 * at construction, and setCropRect clips any rectangle to that size, so getCropRect reports no
 * area outside it.
 */
package app.core2;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImage extends ImageProxyWrapper {
    private final ImageInfo imageInfo;
    private final int height;
    private final int width;
    private Rect cropRect;

    public CroppedImage(
            ImageProxy image, Size size, ImageInfo imageInfo) {
        super(image);
        // A null size keeps the wrapped image's own dimensions.
        if (size == null) {
            this.width = super.getWidth();
            this.height = super.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    public CroppedImage(ImageProxy image, ImageInfo imageInfo) {
        this(image, null, imageInfo);
    }

    public synchronized Rect getCropRect() {
        // With no crop set, the whole image is the crop; for example, a 640x480 image gives (0, 0,
        // 640, 480). A copy is returned either way, so callers cannot change the stored rectangle.
        if (this.cropRect == null) {
            return new Rect(0, 0, this.getWidth(), this.getHeight());
        } else {
            return new Rect(this.cropRect);
        }
    }

    public synchronized int getHeight() {
        return this.height;
    }

    public synchronized int getWidth() {
        return this.width;
    }

    public synchronized void setCropRect(Rect cropRect) {
        if (cropRect != null) {
            cropRect = new Rect(cropRect);
            // intersect shrinks the copy to the image bounds; for example, (600, 400, 700, 500) on
            // a 640x480 image becomes (600, 400, 640, 480). With no overlap the rectangle is
            // emptied, and a null argument clears the crop.
            if (!cropRect.intersect(0, 0, this.getWidth(), this.getHeight())) {
                cropRect.setEmpty();
            }
        }

        this.cropRect = cropRect;
    }
    @Override
    public ImageInfo getImageInfo() {
        return this.imageInfo;
    }
}
