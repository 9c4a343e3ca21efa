/*
 * Popup action callback that, when the action fires, tells the held confirm activity to start the
 * profile screen, passing true as the second argument.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import app.core2.InfoPopup;
import app.core2.ScreenRoute;

public final class GoToProfileAction implements InfoPopup.ActionCallback {
    public final OldDeviceConfirmActivity activity;

    public GoToProfileAction(OldDeviceConfirmActivity oldDeviceConfirmActivity) {
        this.activity = oldDeviceConfirmActivity;
    }

    @Override
    public final void onAction() {
        this.activity.startNewActivity(ScreenRoute.PROFILE_ACTIVITY, true);
    }
}
