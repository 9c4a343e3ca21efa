package app.core2;

import android.graphics.Rect;

/** A camera listener whose calls all do nothing; subclasses override the ones they need. */
public abstract class CameraListenerAdapter implements CameraListener2 {
    @Override
    public void onCameraOpened() {
    }

    @Override
    public void onCameraError(Throwable throwable) {
    }

    @Override
    public void onCameraClosed() {
    }

    public void onPreviewStarted() {
    }

    public void onPreviewStopped() {
    }

    public void onDetectedRects(Rect[] rects) {
    }

    public void onValidRects(Rect[] rects) {
    }

    /**
     * t, p and h are also left empty here, so a subclass implements none of the interface's calls.
     */
    @Override
    public void t(Rect[] focusAreas) {
    }

    @Override
    public void p(Rect[] focusAreas) {
    }

    @Override
    public void h() {
    }
}
