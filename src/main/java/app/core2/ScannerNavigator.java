package app.core2;

import android.app.Activity;

import core.QrScannerNavigator;

/** Opens the QR scanner screen from a tab or a button. */
public class ScannerNavigator {

    public void open(Activity activity) {
        // A new navigator is made for each call.
        new QrScannerNavigator().open(activity);
    }
}
