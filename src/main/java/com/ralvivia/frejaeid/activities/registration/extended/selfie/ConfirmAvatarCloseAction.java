/*
 * Popup action callback that closes the avatar confirmation screen by finishing its activity when
 * the popup's action is triggered.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class ConfirmAvatarCloseAction implements InfoPopup.ActionCallback {
    public final ConfirmAvatarPhotoInfoActivity activity;

    public ConfirmAvatarCloseAction(ConfirmAvatarPhotoInfoActivity selfieConfirmActivity) {
        this.activity = selfieConfirmActivity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}
