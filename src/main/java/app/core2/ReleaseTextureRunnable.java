/*
 * Runs the texture release: if the FrameReader holds a SurfaceTexture, it releases it and clears
 * the field, so hasSurface and createSurface no longer use it.
 */
package app.core2;

public final class ReleaseTextureRunnable implements Runnable {
    public final TextureListener listener;

    public ReleaseTextureRunnable(TextureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        TextureListener current = this.listener;
        if (FrameReader.getTexture(current.frameReader) != null) {
            FrameReader.getTexture(current.frameReader).release();
            FrameReader.setTexture(current.frameReader, null);
        }
    }
}
