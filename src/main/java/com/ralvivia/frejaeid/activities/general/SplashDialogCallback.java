/*
 * Popup action for the splash screen. It dismisses the splash dialog if there is one, clears the
 * dispatcher's pending reset, and then runs the activity's onResume again.
 */
package com.ralvivia.frejaeid.activities.general;

import core2.DialogManager;

import app.core2.Dispatcher;
import app.core2.InfoPopup;

public final class SplashDialogCallback implements InfoPopup.ActionCallback {
    public final SplashActivity activity;

    public SplashDialogCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAction() {
        DialogManager dialog = SplashActivity.getDialogManager(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        Dispatcher connectionManager = SplashActivity.getConnectionManager(this.activity);
        connectionManager.setResetPending(false);
        this.activity.onResume();
    }
}
