package com.ralvivia.frejaeid.services.general;

import android.view.Window;
import android.view.WindowManager;

/** Screen brightness and keep-awake for screens that show a code to be scanned. */
public class WindowBrightness {

    /** Sets the window's brightness, 0 to 1. */
    public void setBrightness(Window window, float brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A value below 0 hands control back to the user's brightness setting.
        params.screenBrightness = brightness;
        // Changed attributes take effect only once they are set back on the window.
        window.setAttributes(params);
    }

    public void keepScreenOn(Window window) {
        // The flag lasts only while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
