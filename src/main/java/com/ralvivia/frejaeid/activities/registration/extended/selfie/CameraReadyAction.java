/*
 * Zero-argument callback that posts CameraReadyRunnable to the selfie activity's UI thread and
 * returns Unit.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.Function0;
import app.core2.RankedItem;
import kotlin.Unit;

public final class CameraReadyAction extends RankedItem implements Function0<Unit> {
    public final SelfieActivity activity;

    public CameraReadyAction(SelfieActivity selfieActivity) {
        super(0);
        this.activity = selfieActivity;
    }

    @Override
    public Object invoke() {
        // Deferred to the UI thread because Android views may only be changed there.
        this.activity.runOnUiThread(new CameraReadyRunnable(this));
        return Unit.INSTANCE;
    }
}
