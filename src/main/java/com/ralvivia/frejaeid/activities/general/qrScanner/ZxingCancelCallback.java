/*
 * Cancel handler for the ZXing scanner's missing-camera-permission popup: it sets result code 9002
 * and then closes the screen.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import app.core2.InfoPopup;

public final class ZxingCancelCallback implements InfoPopup.CancelListener {
    public final QrScannerZxingActivity activity;

    public ZxingCancelCallback(QrScannerZxingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.setResult(9002);
        activity.finish();
    }
}
