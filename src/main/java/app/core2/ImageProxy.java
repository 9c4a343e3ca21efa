package app.core2;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Closeable view of a camera image that exposes its size, format, crop rectangle, metadata,
 * underlying Image and pixel planes. Each plane gives a buffer with pixel and row strides.
 */
public interface ImageProxy extends AutoCloseable {

    public interface Plane {
        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }

    @Override
    void close();

    Rect getCropRect();

    int getFormat();

    int getHeight();

    ImageInfo getImageInfo();

    Image getImage();

    @SuppressLint({"ArrayReturn"})
    Plane[] getPlanes();

    int getWidth();

    void setCropRect(Rect rect);
}
