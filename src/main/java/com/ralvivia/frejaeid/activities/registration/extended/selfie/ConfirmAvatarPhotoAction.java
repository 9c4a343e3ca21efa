/*
 * Popup action for the confirm screen whose behavior is chosen by kind: 0 shows loading and
 * submits the photo, 1 dismisses the popup. Both cases cast target to the confirm activity.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class ConfirmAvatarPhotoAction implements InfoPopup.ActionCallback {
    public final int kind;
    public final Object target;

    public ConfirmAvatarPhotoAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAction() {
        int i = this.kind;
        if (i == 0) {
            // Loading is shown before the submit, so the view is up while the lookup result is
            // pending.
            ConfirmAvatarPhotoInfoActivity.showLoading((ConfirmAvatarPhotoInfoActivity) this.target); ConfirmAvatarPhotoInfoActivity.submitPhoto((ConfirmAvatarPhotoInfoActivity) this.target);
        } else if (i == 1) {
            ((ConfirmAvatarPhotoInfoActivity) this.target).dismissPopup();
        } else {
            throw null;
        }
    }
}
