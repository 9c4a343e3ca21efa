/*
 * Confirm handler that resets the session configuration, resets and disables the toolbar, and then
 * restarts at the splash screen, in that order. All four steps go through the home activity's
 * exposed members.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core2.InfoPopup;

public final class TemporaryDeviceResetListener implements InfoPopup.ConfirmListener {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceResetListener(TemporaryDeviceHomeActivity temporaryDeviceHomeActivity) {

        this.activity = temporaryDeviceHomeActivity;
    }

    @Override
    public final void onConfirm() {
        TemporaryDeviceHomeActivity.getSessionRepository(this.activity).resetConfig();
        TemporaryDeviceHomeActivity.getToolbarController(this.activity).reset();
        TemporaryDeviceHomeActivity.getToolbarController(this.activity).setEnabled(false);
        this.activity.restartAtSplash();
    }
}
