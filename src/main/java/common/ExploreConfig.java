package common;

import android.app.Activity;

import core.QrScannerNavigator;

/** The explore screen's way out to the QR code scanner. */
public class ExploreConfig {
    private final QrScannerNavigator scannerNavigator;

    public ExploreConfig(QrScannerNavigator scannerNavigator) {
        this.scannerNavigator = scannerNavigator;
    }

    public void openScanner(Activity activity) {
        // The scanner opens from the given activity; this object keeps no activity.
        scannerNavigator.open(activity);
    }
}
