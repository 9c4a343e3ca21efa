/*
 * Stores the given SurfaceTexture on the listener's FrameReader, so that hasSurface reports true
 * and createSurface can build a Surface from it when no holder is set.
 */
package app.core2;

import android.graphics.SurfaceTexture;

public final class SetTextureRunnable implements Runnable {
    public final TextureListener listener;
    public final SurfaceTexture texture;

    public SetTextureRunnable(TextureListener listener, SurfaceTexture surfaceTexture) {
        this.listener = listener;
        this.texture = surfaceTexture;
    }

    @Override
    public final void run() {
        FrameReader.setTexture(this.listener.frameReader, this.texture);
    }
}
