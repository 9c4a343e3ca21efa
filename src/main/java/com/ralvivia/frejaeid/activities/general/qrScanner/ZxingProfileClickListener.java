/*
 * Handles a tap on the settings tab of the ZXing scanner's navigation bar by starting the profile
 * screen. onCreate attaches it only when the device is not temporary.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class ZxingProfileClickListener implements View.OnClickListener {
    public final QrScannerZxingActivity activity;

    public ZxingProfileClickListener(QrScannerZxingActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startNewActivity(ScreenRoute.PROFILE_ACTIVITY, true);
    }
}
