/*
 * Handles a tap on the explore tab of the ZXing scanner's navigation bar by starting the explore
 * screen. onCreate attaches it only when the device is not temporary.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class ZxingExploreClickListener implements View.OnClickListener {
    public final QrScannerZxingActivity activity;

    public ZxingExploreClickListener(QrScannerZxingActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startNewActivity(ScreenRoute.EXPLORE_ACTIVITY, true);
    }
}
