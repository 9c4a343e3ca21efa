/*
 * Popup action callback that ends the selfie screen by finishing the selfie activity when the
 * action is triggered.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class SelfieCancelAction implements InfoPopup.ActionCallback {
    public final SelfieActivity activity;

    public SelfieCancelAction(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}
