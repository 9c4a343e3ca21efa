/*
 * Supplies the camera preview target from either a SurfaceHolder or a SurfaceTexture. The holder
 * callback returned by a() and the TextureListener returned by b() record the surface as the view
 * reports it. Ready-surface work is passed to the runner, which calls
 * CameraController.onSurfaceReady on the host's controller. attachCamera stores the camera whose
 * c() and b() values size the surface, createSurface turns the recorded holder or texture into a
 * Surface, and hasSurface tells whether either path is usable. The host must be a
 * CameraControllerHost, since the callbacks cast it.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

@TargetApi(21)
public final class FrameReader implements com.microblink.hardware.camera.i {
    private com.microblink.hardware.camera.j camera;
    private SurfaceHolder holder = null;
    private SurfaceHolder.Callback holderCallback = new SurfaceHolder.Callback() {
        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // The holder is sized and marked ready only when three things hold: a camera is
            // attached, camera.a(width, height) returns true, and surfaceCreated has stored a
            // holder. Otherwise the change is ignored and surfaceReady keeps its value.
            boolean validPreviewResolution = FrameReader.this.camera != null && FrameReader.this.camera.a(width, height);
            if (validPreviewResolution && FrameReader.this.holder != null) {
                FrameReader.this.holder.setFixedSize(FrameReader.this.camera.c(), FrameReader.this.camera.b());
                FrameReader.this.surfaceReady = true;
                FrameReader.this.runner.a(new Runnable() {
                    @Override
                    public final void run() {
                        CameraController.onSurfaceReady(((CameraControllerHost) FrameReader.this.host).controller);
                    }
                });
            }

        }

        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            // When shouldIgnoreSurfaceEvents returns true, the holder is not stored, so the later
            // surfaceChanged does nothing either. Without a camera yet, attachCamera applies the
            // size later.
            if (!((CameraControllerHost) FrameReader.this.host).shouldIgnoreSurfaceEvents()) {
                FrameReader.this.holder = surfaceHolder;
                if (FrameReader.this.camera != null) {
                    FrameReader.this.holder.setFixedSize(FrameReader.this.camera.c(), FrameReader.this.camera.b());
                }
            }
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (FrameReader.this.holder != null) {
                // Unregisters this callback from the stored holder so it receives no further
                // events from it.
                FrameReader.this.holder.removeCallback(this);
            }
        }
    };
    private PreviewHost host;
    private com.microblink.util.d runner;
    private boolean surfaceReady = false;
    private SurfaceTexture texture = null;
    private TextureView.SurfaceTextureListener textureListener = new TextureListener(this);

    public interface PreviewHost {
    }

    public FrameReader(com.microblink.util.d runner, PreviewHost previewHost) {
        this.runner = runner;
        this.host = previewHost;
    }

    /**
     * These static accessors let TextureListener and its runnables reach this object's private
     * state.
     */
    public static SurfaceTexture getTexture(FrameReader reader) {
        return reader.texture;
    }

    public static SurfaceTexture setTexture(FrameReader reader, SurfaceTexture texture) {
        reader.texture = texture;
        return texture;
    }

    public static SurfaceHolder getHolder(FrameReader reader) {
        return reader.holder;
    }

    public static SurfaceHolder setHolder(FrameReader reader, SurfaceHolder holder) {
        reader.holder = holder;
        return holder;
    }

    public static com.microblink.hardware.camera.j getCamera(FrameReader reader) {
        return reader.camera;
    }

    public static PreviewHost getHost(FrameReader reader) {
        return reader.host;
    }

    public static com.microblink.util.d getRunner(FrameReader reader) {
        return reader.runner;
    }

    public static boolean markSurfaceReady(FrameReader reader) {
        reader.surfaceReady = true;
        return true;
    }

    @Override
    public final SurfaceHolder.Callback a() {
        return this.holderCallback;
    }

    @Override
    public final TextureView.SurfaceTextureListener b() {
        return this.textureListener;
    }

    /**
     * Prefers the holder. Otherwise both texture and camera must be set, or this throws
     * NullPointerException. The texture buffer is sized from camera.c() and camera.b() first, and
     * each call returns a new Surface.
     */
    public final Surface createSurface() {
        if (this.holder != null) {
            return this.holder.getSurface();
        }
        this.texture.setDefaultBufferSize(this.camera.c(), this.camera.b());
        return new Surface(this.texture);
    }

    public final void attachCamera(com.microblink.hardware.camera.j camera, com.microblink.util.d callbackRunner) {
        this.camera = camera;
        if (this.holder != null) {
            // Sizing is handed to callbackRunner, and the runnable checks holder again because
            // setHolder may clear it before the runnable runs.
            callbackRunner.a(new Runnable() {
                @Override
                public final void run() {
                    if (FrameReader.this.holder != null) {
                        FrameReader.this.holder.setFixedSize(FrameReader.this.camera.c(), FrameReader.this.camera.b());
                    }
                }
            });
        }
    }

    public final boolean hasSurface() {
        // The holder path also needs surfaceReady, set only by an accepted surfaceChanged or by
        // markSurfaceReady, while a texture counts as soon as it is stored. For example, a holder
        // whose surfaceChanged was rejected gives false unless a texture exists.
        return (this.holder != null && this.surfaceReady) || this.texture != null;
    }
}
