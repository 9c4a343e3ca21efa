/*
 * Flips the selfie screen between the 16:9 and 4:3 camera modes. It then updates the mode icon
 * inside the face-detection overlay to match and restarts the camera so the new mode takes effect.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.widget.ImageView;

import com.ralvivia.frejaeid.customviews.camerax.FaceDetectionOverlayView;

import app.core2.ViewIds;

public final class CameraModeToggleRunnable implements Runnable {
    public final SelfieActivity activity;

    public CameraModeToggleRunnable(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final void run() {
        SelfieActivity.CameraMode wideMode = SelfieActivity.CameraMode.CAMERA_16_9;
        SelfieActivity selfieActivity = this.activity;
        // Only 16:9 switches to 4:3; any other current mode switches to 16:9.
        SelfieActivity.setCameraMode(selfieActivity, SelfieActivity.getCameraMode(selfieActivity) == wideMode ? SelfieActivity.CameraMode.CAMERA_4_3 : wideMode);
        FaceDetectionOverlayView circleOverlayView = (FaceDetectionOverlayView) this.activity.findCachedView(ViewIds.circleOverlayView);
        // The mode is read back after the set, so the icon follows the value actually stored on
        // the activity.
        SelfieActivity.CameraMode cameraMode = SelfieActivity.getCameraMode(this.activity);
        ImageView cameraModeImageView = (ImageView) circleOverlayView.findCachedView(ViewIds.cameraModeImageView);
        // The mode icon is highlighted when not in 16:9 mode
        cameraModeImageView.setActivated(cameraMode != wideMode);
        // The camera restarts last, after both the mode and the icon are updated.
        SelfieActivity.startCamera(this.activity);
    }
}
