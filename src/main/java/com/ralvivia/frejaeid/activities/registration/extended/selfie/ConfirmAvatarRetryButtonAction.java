/*
 * Cancel listener for a confirm-screen popup that only dismisses the popup, leaving the avatar
 * confirmation activity open and its avatar index unchanged.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class ConfirmAvatarRetryButtonAction implements InfoPopup.CancelListener {
    public final ConfirmAvatarPhotoInfoActivity activity;

    public ConfirmAvatarRetryButtonAction(ConfirmAvatarPhotoInfoActivity selfieConfirmActivity) {
        this.activity = selfieConfirmActivity;
    }

    @Override
    public final void onCancel() {
        this.activity.dismissPopup();
    }
}
