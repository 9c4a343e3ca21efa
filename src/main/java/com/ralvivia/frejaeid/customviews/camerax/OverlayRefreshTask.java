/*
 * Runnable posted by the FaceDetectionOverlayView constructor that redraws the overlay for the
 * view's current detection state through the static refreshOverlay.
 */
package com.ralvivia.frejaeid.customviews.camerax;

public final class OverlayRefreshTask implements Runnable {
    public final FaceDetectionOverlayView overlayView;

    public OverlayRefreshTask(FaceDetectionOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public final void run() {
        FaceDetectionOverlayView overlay = this.overlayView;
        FaceDetectionOverlayView.refreshOverlay(overlay, overlay.getCurrentFaceDetectionState());
    }
}
