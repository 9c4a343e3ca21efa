/*
 * Cancel listener for the link of the lookup-unavailable warning; it dismisses the popup without
 * retrying or raising the avatar index.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class ConfirmAvatarRetryLinkAction implements InfoPopup.CancelListener {
    public final ConfirmAvatarPhotoInfoActivity activity;

    public ConfirmAvatarRetryLinkAction(ConfirmAvatarPhotoInfoActivity selfieConfirmActivity) {
        this.activity = selfieConfirmActivity;
    }

    @Override
    public final void onCancel() {
        this.activity.dismissPopup();
    }
}
