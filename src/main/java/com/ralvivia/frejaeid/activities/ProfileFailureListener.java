/*
 * Callback for a ProfileActivity operation. A failure becomes an ActivityException, and success
 * restarts the app at the splash screen.
 */
package com.ralvivia.frejaeid.activities;

import app.core.NativeBridge;

import app.core2.ActivityException;
import common.Callback;
import app.core2.MobileErrorCode;

public class ProfileFailureListener implements Callback {
    public final ProfileActivity activity;

    public ProfileFailureListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MobileErrorCode error) {
        String prefix = NativeBridge.decodeString(27485);
        // The message is the decoded prefix followed by the error's string form, and the error
        // code itself travels in the exception.
        throw new ActivityException(error, prefix + error);
    }

    @Override
    public void onSuccess(String result) {
        this.activity.restartAtSplash();
    }
}
