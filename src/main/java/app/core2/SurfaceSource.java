package app.core2;

import android.view.Surface;

/** Gives a surface, perhaps later. */
public abstract class SurfaceSource {
    /**
     * The surface may not exist yet; callers get it through the future.
     */
    public abstract ExecutableFuture<Surface> getSurface();
}
