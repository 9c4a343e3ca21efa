/*
 * Popup action handler bound to a QrScannerActivity. It starts an activity from an intent built
 * from a stored action and URI string, then finishes the screen.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.content.Intent;
import android.net.Uri;

import app.core2.InfoPopup;

import app.core.___9;

public final class QrScannerOpenSettingsCallback implements InfoPopup.ActionCallback {
    public final QrScannerActivity activity;

    public QrScannerOpenSettingsCallback(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivity(new Intent(___9.___78(9406), Uri.parse(___9.___78(9405))));
        activity.finish();
    }
}
