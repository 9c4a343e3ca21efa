/*
 * Binds the camera use cases of the bind task's selfie activity, passing on the timer stage the
 * task was created with.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

public final class SelfieStateRunnable implements Runnable {
    public final CameraBindTask task;

    public SelfieStateRunnable(CameraBindTask bindTask) {
        this.task = bindTask;
    }

    @Override
    public final void run() {
        CameraBindTask bindTask = this.task;
        SelfieActivity.bindCameraUseCases(bindTask.activity, bindTask.timerStage);
    }
}
