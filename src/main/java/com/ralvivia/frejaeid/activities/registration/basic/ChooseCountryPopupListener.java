/*
 * Handles cancel on a popup on the register-email screen. It builds an intent for the
 * choose-country screen through the activity's storage service, adds launch flags and starts that
 * screen from the activity.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;

import app.core.NativeBridge;

import app.core2.InfoPopup;
import app.core2.ScreenRoute;

import app.core2.Intrinsics;

public final class ChooseCountryPopupListener implements InfoPopup.CancelListener {
    public final RegisterEmailActivity activity;

    @Override
    public final void onCancel() {
        Intent intent = RegisterEmailActivity.accessStorageService(this.activity).createIntent(ScreenRoute.CHOOSE_COUNTRY_ACTIVITY);
        Intrinsics.d(intent, NativeBridge.decode(24335));
        Intrinsics.e(intent, NativeBridge.decode(24336));
        // The flags must be set before startActivity to affect this launch.
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
    }

    public ChooseCountryPopupListener(RegisterEmailActivity activity) {
        this.activity = activity;
    }
}
