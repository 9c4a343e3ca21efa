/*
 * Home-tab click listener for a QrScannerActivity: it opens the start screen that fits the device
 * kind, then clears the task.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class QrScannerHomeClickListener implements View.OnClickListener {
    public final QrScannerActivity activity;
    public final boolean isTemporaryDeviceHome;

    public QrScannerHomeClickListener(QrScannerActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
        this.isTemporaryDeviceHome = isTemporaryDeviceHome;
    }

    @Override
    public final void onClick(View view) {
        // A temporary device goes to its own home screen and any other device to the transaction
        // list, and finishAffinity then closes this task's activities.
        ScreenRoute route = isTemporaryDeviceHome ? ScreenRoute.TEMPORARY_DEVICE_HOME_ACTIVITY : ScreenRoute.TRANSACTION_LIST_ACTIVITY;
        activity.startNewActivity(route, false);
        activity.finishAffinity();
    }
}
