/*
 * Click listener that makes a QrScannerActivity start the profile screen, passing true as the
 * second argument of startNewActivity.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class QrScannerProfileClickListener implements View.OnClickListener {
    public final QrScannerActivity activity;

    public QrScannerProfileClickListener(QrScannerActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startNewActivity(ScreenRoute.PROFILE_ACTIVITY, true);
    }
}
