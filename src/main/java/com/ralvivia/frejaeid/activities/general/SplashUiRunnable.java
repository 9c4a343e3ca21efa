/*
 * Runnable that any thread can run. It posts a UI-thread task that passes its intent to the splash
 * activity's relaunchWithIntent, and that hop to the UI thread is the only way it differs from
 * SplashIntentRunnable.
 */
package com.ralvivia.frejaeid.activities.general;

import android.content.Intent;

public final class SplashUiRunnable implements Runnable {
    public final SplashActivity activity;
    public final Intent intent;

    public SplashUiRunnable(SplashActivity splashActivity, Intent intent) {
        this.activity = splashActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                SplashActivity.relaunchWithIntent(activity, intent);
            }
        });
    }
}
