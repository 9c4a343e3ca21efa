package core;

import android.app.Activity;
import android.content.Intent;

import app.core2.ScreenRoute;

/** Opens the QR code scanner; the ZXing scanner is used because it needs no extra camera service. */
public final class QrScannerNavigator {
    private final ScreenRoute route;

    public QrScannerNavigator() {
        this(ScreenRoute.QR_SCANNER_ZXING_ACTIVITY);
    }

    public QrScannerNavigator(ScreenRoute route) {
        this.route = route;
    }

    public void open(Activity activity) {
        // Opened by explicit intent with the route's class, so any route with an activity class
        // works.
        activity.startActivity(new Intent(activity, route.getCurrentClass()));
    }
}
