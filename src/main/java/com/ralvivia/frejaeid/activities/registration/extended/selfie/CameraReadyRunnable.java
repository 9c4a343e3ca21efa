/*
 * Unblocks the selfie screen once the camera is ready. It hides the view covering the preview,
 * enables the camera-mode icon in the face-detection overlay and makes the overlay's capture
 * button clickable.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvivia.frejaeid.customviews.camerax.FaceDetectionOverlayView;

import app.core2.ViewIds;

public final class CameraReadyRunnable implements Runnable {
    public final CameraReadyAction action;

    public CameraReadyRunnable(CameraReadyAction cameraReadyAction) {
        this.action = cameraReadyAction;
    }

    @Override
    public final void run() {
        RelativeLayout cp = (RelativeLayout) this.action.activity.findCachedView(ViewIds.cameraPreviewHider);
        // 4 is View.INVISIBLE, so the cover stops drawing but keeps its layout space.
        cp.setVisibility(4);
        FaceDetectionOverlayView circleOverlayView = (FaceDetectionOverlayView) this.action.activity.findCachedView(ViewIds.circleOverlayView);
        ImageView circleOverlayView2 = (ImageView) circleOverlayView.findCachedView(ViewIds.cameraModeImageView);
        // Until this point the mode icon and the capture button cannot be used.
        circleOverlayView2.setEnabled(true);
        ((FaceDetectionOverlayView) this.action.activity.findCachedView(ViewIds.circleOverlayView)).setCaptureButtonClickable(true);
    }
}
