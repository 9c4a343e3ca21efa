package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.RankedItem;

/** Base of the selfie screen's delayed camera bind; it knows the screen and the timer stage to bind for. */
public abstract class CameraBindTask extends RankedItem {
    public final SelfieActivity activity;
    public final SelfieActivity.TimerStage timerStage;

    protected CameraBindTask(SelfieActivity activity, SelfieActivity.TimerStage stage) {
        super(0);
        this.activity = activity;
        // The stage is fixed when the task is made, so the bind is for that stage even if the
        // screen has moved on.
        this.timerStage = stage;
    }
}
