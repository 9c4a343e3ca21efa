/*
 * Session callback used by the splash screen. When the session is ready, it connects from splash
 * with the given launch source. When the session is lost, it shows the splash screen's toolbar
 * dialog on the UI thread.
 */
package com.ralvivia.frejaeid.activities.general;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.NativeBridge;

import core.LaunchSource;
import core.SessionCallback;

public final class SplashNavigationCallback implements SessionCallback {
    public final SplashActivity activity;
    public final LaunchSource target;

    public SplashNavigationCallback(SplashActivity activity, LaunchSource target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onSessionReady() {
        SplashActivity.connectFromSplash(this.activity, this.target);
    }

    @Override
    public void onSessionLost() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Fragment connectionToolbar = SplashActivity.getToolbar(activity);
                // The isAdded check keeps the dialog from being shown twice. Any error while
                // showing it is ignored, so the UI-thread task does not throw.
                if (!connectionToolbar.isAdded()) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    try {
                        DialogFragment toolbar = SplashActivity.getToolbar(activity);
                        toolbar.show(fragmentManager, NativeBridge.___78(6496));
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }
}
