/*
 * Vibrates the device as feedback, for a fixed 500 ms or for a given number of milliseconds, doing
 * nothing when no vibrator service is returned.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.os.Vibrator;

import static app.core.NativeBridge.___78;

public class ScanFeedback {

    private final Context context;

    public ScanFeedback(Context context) {
        this.context = context;
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) this.context.getSystemService(___78(17095));
        // getSystemService can return null, for example on devices without a vibrator.
        if (vibrator != null) {
            vibrator.vibrate(500L);
        }
    }

    public void vibrateFor(long millis) {
        Vibrator vibrator = (Vibrator) this.context.getSystemService(___78(17096));
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
