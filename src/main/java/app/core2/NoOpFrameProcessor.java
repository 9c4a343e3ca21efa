/*
 * FrameProcessor whose lifecycle, camera, focus, flash and size callbacks all do nothing. Its
 * queries report it as supported but never ready, busy or enabled.
 */
package app.core2;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * Implementation of {@link FrameProcessor} that does nothing.
 */
public final class NoOpFrameProcessor implements FrameProcessor {

    @Override
    public final void onResumed() {}

    @Override
    public final void onCameraAttached(Camera camera) {}

    @Override
    public final void onPaused() {}

    @Override
    public final void onReleased() {}

    @Override
    public final void onStarted() {}

    @Override
    public final void onFocusAreasSet(Rect[] areas) {}

    @Override
    public final void onFocusChanged() {}

    @Override
    public final void onFlashChanged(boolean flashEnabled) {}

    @Override
    public final void onSizeChanged() {}

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isBusy() {
        return false;
    }

    /**
     * The only query that answers true, so support checks accept this processor while readiness
     * and enabled checks do not.
     */
    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
