/*
 * Popup cancel handler bound to a QrScannerActivity: it sets result code 9002 on it and finishes
 * it.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import app.core2.InfoPopup;

public final class QrScannerCancelCallback implements InfoPopup.CancelListener {
    public final QrScannerActivity activity;

    public QrScannerCancelCallback(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.setResult(9002);
        activity.finish();
    }
}
