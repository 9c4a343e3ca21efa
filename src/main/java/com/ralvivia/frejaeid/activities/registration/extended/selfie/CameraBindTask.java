package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.RankedItem;

/** Base of the selfie screen's delayed camera bind; it knows the screen and the timer stage to bind for. */
public abstract class CameraBindTask extends RankedItem {
    public final SelfieActivity this$0;
    public final SelfieActivity.TimerStage val$c;

    protected CameraBindTask(SelfieActivity activity, SelfieActivity.TimerStage stage) {
        super(0);
        this.this$0 = activity;
        this.val$c = stage;
    }
}
