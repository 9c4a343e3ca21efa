/*
 * Opens the scanner over the temporary-device home screen when its scan control is tapped. It uses
 * the ScannerNavigator that the activity exposes through getIdentityStore, with the activity
 * passed as the caller.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.view.View;

import app.core2.ScannerNavigator;

public final class TemporaryDeviceScanClickListener implements View.OnClickListener {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceScanClickListener(TemporaryDeviceHomeActivity temporaryDeviceHomeActivity) {

        this.activity = temporaryDeviceHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        TemporaryDeviceHomeActivity homeActivity = this.activity;
        ScannerNavigator scannerNavigator = TemporaryDeviceHomeActivity.getIdentityStore(homeActivity);
        TemporaryDeviceHomeActivity tmp = this.activity;
        scannerNavigator.open(tmp);
    }

}
