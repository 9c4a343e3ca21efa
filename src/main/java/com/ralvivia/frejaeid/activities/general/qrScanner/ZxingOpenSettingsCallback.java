/*
 * Action handler for the ZXing scanner's missing-camera-permission popup. It starts an activity
 * from an intent built from a stored action and URI string, then finishes the scanner.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.content.Intent;
import android.net.Uri;

import app.core2.InfoPopup;

import app.core.___9;

public final class ZxingOpenSettingsCallback implements InfoPopup.ActionCallback {
    public final QrScannerZxingActivity activity;

    public ZxingOpenSettingsCallback(QrScannerZxingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivity(new Intent(___9.___78(8831), Uri.parse(___9.___78(8830))));
        activity.finish();
    }
}
