/*
 * Receives results of a request made for the email-confirmation activity. A result string equal to
 * the token-parameter event name launches that activity's token-parameter step. Any other result
 * is ignored, and a failure only reads the activity's tag.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import app.core.NativeBridge;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.MobileErrorCode;

import app.core2.Intrinsics;

public final class IsEmailConfirmedCallback implements Callback {
    public final IsEmailConfirmedActivity activity;

    @Override
    public void onFailure(MobileErrorCode mobileErrorCode) {
        Intrinsics.e(mobileErrorCode, NativeBridge.decode(24404));
        IsEmailConfirmedActivity.getTag(this.activity);
    }

    @Override
    public void onResult(String s) {
        Intrinsics.e(s, NativeBridge.decode(24405));
        // The match is exact string equality against the event's name, so a result differing even
        // in case does not continue.
        if (Intrinsics.areEqual(s, ApiEvent.GET_TOKEN_PARAM.getEventName())) {
            IsEmailConfirmedActivity.launchTokenParams(this.activity);
        }

    }

    public IsEmailConfirmedCallback(IsEmailConfirmedActivity activity) {
        this.activity = activity;
    }
}
