/*
 * Receives TextureView texture events for one FrameReader and passes each to the reader's runner
 * as a small Runnable. Availability and size changes are dropped when the host's
 * shouldIgnoreSurfaceEvents returns true, while destruction is always handled.
 */
package app.core2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class TextureListener implements TextureView.SurfaceTextureListener {
    public final FrameReader frameReader;

    public TextureListener(FrameReader frameReader) {
        this.frameReader = frameReader;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (!((CameraControllerHost) FrameReader.getHost(this.frameReader)).shouldIgnoreSurfaceEvents()) {
            FrameReader.getRunner(this.frameReader).a(new SetTextureRunnable(this, texture));
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (!((CameraControllerHost) FrameReader.getHost(this.frameReader)).shouldIgnoreSurfaceEvents()) {
            FrameReader.getRunner(this.frameReader).a(new SizeChangedRunnable(this, texture));
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The return value follows the Android contract. With no runner, true lets the TextureView
        // release the texture itself; otherwise release is queued through ReleaseTextureRunnable,
        // and false tells the view not to release it.
        if (FrameReader.getRunner(this.frameReader) == null) {
            return true;
        }
        FrameReader.getRunner(this.frameReader).a(new ReleaseTextureRunnable(this));
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
