/*
 * Zero-argument Kotlin function that calls the handler's onFingerprintSuccess and returns null, so
 * the handler can be passed wherever a Function0 is expected.
 */
package com.ralvivia.frejaeid.activities;

import app.core2.Function0;

public final class ProfileRefreshAction implements Function0 {
    public final ProfileActivity.PinVerificationCallback handler;

    public ProfileRefreshAction(ProfileActivity.PinVerificationCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.onFingerprintSuccess();
        return null;
    }
}
