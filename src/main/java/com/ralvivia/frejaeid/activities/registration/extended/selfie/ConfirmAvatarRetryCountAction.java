/*
 * Button handler for the lookup-unavailable warning: it counts the attempt, then shows loading and
 * resubmits the photo.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.InfoPopup;

public final class ConfirmAvatarRetryCountAction implements InfoPopup.ActionCallback {
    public final ConfirmAvatarPhotoInfoActivity activity;

    public ConfirmAvatarRetryCountAction(ConfirmAvatarPhotoInfoActivity selfieConfirmActivity) {
        this.activity = selfieConfirmActivity;
    }

    @Override
    public final void onAction() {
        ConfirmAvatarPhotoInfoActivity confirmActivity = this.activity;
        // The index is raised before the submit so that the next failure sees the new count; at 5
        // the lookup listener stops offering this retry.
        ConfirmAvatarPhotoInfoActivity.setAvatarIndex(confirmActivity, ConfirmAvatarPhotoInfoActivity.getAvatarIndex(confirmActivity) + 1);
        ConfirmAvatarPhotoInfoActivity.showLoading(this.activity);
        ConfirmAvatarPhotoInfoActivity.submitPhoto(this.activity);
    }
}
