/*
 * Runs for a face-detection timer task and moves the overlay of the task's activity to the state
 * for a face detection that failed because the timer ran out.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import com.ralvivia.frejaeid.customviews.camerax.FaceDetectionOverlayView;

import app.core2.ViewIds;

public final class FaceDetectionTimeoutRunnable implements Runnable {
    public final FaceDetectionTimerTask task;

    public FaceDetectionTimeoutRunnable(FaceDetectionTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public final void run() {
        ((FaceDetectionOverlayView) this.task.activity.findCachedView(ViewIds.circleOverlayView)).setCurrentFaceDetectionState(FaceDetectionOverlayView.DetectionState.FACE_DETECTION_NOT_SUCCESSFUL_TIMER_RAN_OUT);
    }
}
