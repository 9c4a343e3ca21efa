/*
 * Callback that, on success, writes the current user's name into the ProfileActivity name label.
 * On error it throws no exception of its own.
 */
package com.ralvivia.frejaeid.activities;

import app.core.NativeBridge;

import common.Callback;
import app.core2.MobileErrorCode;

public class ProfileTextListener implements Callback {
    public final ProfileActivity activity;

    public ProfileTextListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MobileErrorCode error) {
        ProfileActivity.getLogTag();
        String prefix = NativeBridge.decodeString(27508);
        new StringBuilder(prefix).append(error);
    }

    @Override
    public void onSuccess(String result) {
        // runOnUiThread runs the update on the main thread, at once if already there, since
        // Android views may only be changed from it. The name is read when that task runs.
        this.activity.runOnUiThread(() -> ProfileActivity.getNameLabel(this.activity)
                .setText(ProfileActivity.getUserManager(this.activity).getCurrentUser().getName()));
    }
}
