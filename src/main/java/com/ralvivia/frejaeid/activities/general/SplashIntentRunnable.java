/*
 * Runnable that passes its intent back to the splash activity's relaunchWithIntent, on whatever
 * thread runs it.
 */
package com.ralvivia.frejaeid.activities.general;

import android.content.Intent;

public final class SplashIntentRunnable implements Runnable {
    public final SplashActivity activity;
    public final Intent intent;

    public SplashIntentRunnable(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        SplashActivity.relaunchWithIntent(this.activity, this.intent);
    }
}
