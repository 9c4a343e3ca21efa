package common;

import android.app.Activity;
import android.content.Intent;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ScreenRoute;

/** What "next" does on the add-device info screen: open the QR scanner to read the new device. */
public class NextPressHandler {

    public void handle(Activity activity) {
        // A new intent on every press; the info screen stays below the scanner.
        Intent intent = FeidApplication.getInstance().getIntentFactory().createIntent(ScreenRoute.QR_SCANNER_ACTIVITY);
        activity.startActivity(intent);
    }
}
