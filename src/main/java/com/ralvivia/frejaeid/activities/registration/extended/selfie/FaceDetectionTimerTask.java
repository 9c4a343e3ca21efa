package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.RankedItem;

/** Base of the selfie screen's face-detection timeout task; it knows the screen it works for. */
public abstract class FaceDetectionTimerTask extends RankedItem {
    public final SelfieActivity activity;

    protected FaceDetectionTimerTask(SelfieActivity activity) {
        super(0);
        // Held strongly, so the task keeps the screen reachable for as long as the task is.
        this.activity = activity;
    }
}
