/*
 * Action handler for the CameraX scanner's missing-camera-permission popup. It starts an activity
 * from an intent built from a stored action and URI string, then finishes the scanner screen.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.content.Intent;
import android.net.Uri;

import app.core2.InfoPopup;

import app.core.___9;

public final class CameraXOpenSettingsCallback implements InfoPopup.ActionCallback {
    public final QrScannerCameraXActivity activity;

    public CameraXOpenSettingsCallback(QrScannerCameraXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivity(new Intent(___9.___78(9085), Uri.parse(___9.___78(9084))));
        activity.finish();
    }
}
