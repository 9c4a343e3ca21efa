/*
 * Click listener that makes a QrScannerActivity start the explore screen, passing true as the
 * second argument of startNewActivity.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class QrScannerExploreClickListener implements View.OnClickListener {
    public final QrScannerActivity activity;

    public QrScannerExploreClickListener(QrScannerActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startNewActivity(ScreenRoute.EXPLORE_ACTIVITY, true);
    }
}
