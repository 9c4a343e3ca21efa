/*
 * Posts a ThrowingRunnable built from the given exception to the main looper, to run about 1000
 * milliseconds later.
 */
package com.ralvivia.frejaeid.services.general;

import android.os.Handler;

import com.ralvivia.frejaeid.general.FeidApplication;

public class MainThreadPoster {

    public void postDelayedThrow(RuntimeException exception) {
        new Handler(FeidApplication.getInstance().getContext().getMainLooper()).postDelayed(new ThrowingRunnable(exception), 1000L);
    }
}
