/*
 * Cancel handler for the CameraX scanner's missing-camera-permission popup: it sets result code
 * 9002 and then closes the screen.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import app.core2.InfoPopup;

public final class CameraXCancelCallback implements InfoPopup.CancelListener {
    public final QrScannerCameraXActivity activity;

    public CameraXCancelCallback(QrScannerCameraXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.setResult(9002);
        activity.finish();
    }
}
