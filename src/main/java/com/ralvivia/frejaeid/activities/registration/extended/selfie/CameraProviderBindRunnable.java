/*
 * Runs when the camera provider future is done. It stores the resolved ProcessCameraProvider on
 * the selfie activity and then restarts the capture timers at the activity's current timer stage.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.core2.ExecutableFuture;

public final class CameraProviderBindRunnable implements Runnable {
    public final SelfieActivity activity;
    public final ExecutableFuture future;

    public CameraProviderBindRunnable(SelfieActivity selfieActivity, ExecutableFuture executableFuture) {
        this.activity = selfieActivity;
        this.future = executableFuture;
    }

    @Override
    public final void run() {
        try {
            // The provider is stored before the timers restart, so the restart sees the new
            // provider.
            SelfieActivity.setCameraProvider(this.activity, (ProcessCameraProvider) this.future.get());
            SelfieActivity selfieActivity = this.activity;
            SelfieActivity.restartCaptureTimers(selfieActivity, SelfieActivity.getTimerStage(selfieActivity));
        } catch (Throwable th) {
            // Any failure, including checked exceptions from get(), is rethrown unwrapped so run()
            // needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
