package app.core2;

import android.view.Surface;

/** A {@link SurfaceSource} using a fixed {@link Surface}. */
public final class SurfaceProvider extends SurfaceSource {

    /**
     * The same Surface is handed out on every call.
     */
    private final Surface surface;

    public SurfaceProvider(Surface surface) {
        this.surface = surface;
    }

    @Override
    public ExecutableFuture<Surface> getSurface() {
        // The future is already complete, so callers never wait.
        return FutureHelper.immediate(surface);
    }
}
