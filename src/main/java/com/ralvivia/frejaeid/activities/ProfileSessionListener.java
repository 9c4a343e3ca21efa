/*
 * Callback that refreshes the ProfileActivity avatar once the operation succeeds. On error it
 * throws no exception of its own.
 */
package com.ralvivia.frejaeid.activities;

import app.core.NativeBridge;

import common.Callback;
import app.core2.MobileErrorCode;

public class ProfileSessionListener implements Callback {
    public final ProfileActivity activity;

    public ProfileSessionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MobileErrorCode error) {
        ProfileActivity.getLogTag();
        String prefix = NativeBridge.decodeString(27526);
        new StringBuilder(prefix).append(error);
    }

    @Override
    public void onSuccess(String result) {
        ProfileActivity.getLogTag();
        // refreshAvatar is a static helper that takes the activity explicitly, so this listener
        // passes the activity it holds.
        ProfileActivity.refreshAvatar(this.activity);
    }
}
