/*
 * Handles the action button of a popup on the register-email screen. It builds an intent for the
 * already-user screen through the activity's storage service, adds launch flags and starts that
 * screen from the activity.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;

import app.core.NativeBridge;

import app.core2.InfoPopup;
import app.core2.ScreenRoute;

import app.core2.Intrinsics;

public final class AlreadyUserPopupListener implements InfoPopup.ActionCallback {
    public final RegisterEmailActivity activity;

    @Override
    public final void onAction() {
        Intent intent = RegisterEmailActivity.accessStorageService(this.activity).createIntent(ScreenRoute.ALREADY_USER_ACTIVITY);
        Intrinsics.d(intent, NativeBridge.decode(24369));
        Intrinsics.e(intent, NativeBridge.decode(24370));
        // The flags are added before startActivity, so they apply to this launch.
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
    }

    public AlreadyUserPopupListener(RegisterEmailActivity activity) {
        this.activity = activity;
    }
}
