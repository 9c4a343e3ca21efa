/*
 * Handles a tap on the explore tab of the CameraX scanner's navigation bar by starting the explore
 * screen. onCreate attaches it only when the device is not temporary.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.view.View;

import app.core2.ScreenRoute;

public final class CameraXExploreClickListener implements View.OnClickListener {
    public final QrScannerCameraXActivity activity;

    public CameraXExploreClickListener(QrScannerCameraXActivity activity, boolean isTemporaryDeviceHome) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startNewActivity(ScreenRoute.EXPLORE_ACTIVITY, true);
    }
}
