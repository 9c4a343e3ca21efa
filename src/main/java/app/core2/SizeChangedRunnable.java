/*
 * Handles a texture size change. It stores the SurfaceTexture on the FrameReader, then calls
 * CameraController.onSurfaceReady on the host's controller; a host that is not a
 * CameraControllerHost makes the cast fail.
 */
package app.core2;

import android.graphics.SurfaceTexture;

public final class SizeChangedRunnable implements Runnable {
    public final TextureListener listener;
    public final SurfaceTexture texture;

    public SizeChangedRunnable(TextureListener listener, SurfaceTexture surfaceTexture) {
        this.listener = listener;
        this.texture = surfaceTexture;
    }

    @Override
    public final void run() {
        FrameReader.setTexture(this.listener.frameReader, this.texture);
        CameraController.onSurfaceReady(((CameraControllerHost) FrameReader.getHost(this.listener.frameReader)).controller);
    }
}
