package app.core2;

import java.nio.ByteBuffer;

/** An animated image's source bytes together with the loader that plays its frames. */
public class ResourceWrapper {
    private final ByteBuffer data;
    private final GifFrameLoader frameLoader;
    private boolean running;

    public ResourceWrapper(ByteBuffer data, GifFrameLoader frameLoader) {
        this.data = data;
        this.frameLoader = frameLoader;
    }

    public ByteBuffer getData() {
        return data;
    }

    public ByteBuffer getByteBuffer() {
        return data;
    }

    public GifFrameLoader getFrameLoader() {
        return frameLoader;
    }

    public int getSizeInBytes() {
        // With a frame loader the size is what the loader reports; otherwise it is the whole
        // buffer's capacity.
        return frameLoader != null ? frameLoader.getSize() : data.capacity();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Only flips the flag; no frames are loaded or drawn here.
     */
    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void clear() {
        // Also clears the frame loader, if there is one; data is left as it is.
        running = false;
        if (frameLoader != null) {
            frameLoader.clear();
        }
    }

    /** The first frame, which stands for the whole image. */
    public android.graphics.Bitmap getBitmap() {
        // Needs a frame loader; there is no fallback to data here.
        return frameLoader.getFirstFrame();
    }

    /** Applies the transformation to every frame from now on; firstFrame is the first frame transformed. */
    public void applyTransformation(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation,
                                    android.graphics.Bitmap firstFrame) {
        frameLoader.setFrameTransform(transformation, firstFrame);
    }
}
