/*
 * Receives the outcome of the avatar lookup made from the confirm screen. A failure other than
 * LOOKUP_SERVICE_UNAVAILABLE, or any failure once the activity's avatar index has reached 5, shows
 * the invalid-person error. Otherwise it hides the loading view and shows a warning popup whose
 * button retries the submission and whose link dismisses the popup. On success it saves the
 * current avatar photo to AvatarStorage when one exists, then shows the loading view on the UI
 * thread.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.mobile.frejaeid.R;

import common.Callback;
import app.core2.DocumentDataEditor;
import app.core2.InfoPopup;
import app.core2.PopupType;
import app.core2.MobileErrorCode;

public final class ConfirmAvatarLookupListener implements Callback {
    public final ConfirmAvatarPhotoInfoActivity activity;

    public ConfirmAvatarLookupListener(ConfirmAvatarPhotoInfoActivity selfieConfirmActivity) {
        this.activity = selfieConfirmActivity;
    }

    @Override
    public void onFailure(MobileErrorCode faceMobileErrorCode) {
        // Each retry raises the avatar index by one, so once the index reaches 5 an unavailable
        // service is treated like any other failure. For example, at index 4 the retry popup is
        // still offered; at index 5 it is not.
        if (faceMobileErrorCode != MobileErrorCode.LOOKUP_SERVICE_UNAVAILABLE || ConfirmAvatarPhotoInfoActivity.getAvatarIndex(this.activity) >= 5) {
            ConfirmAvatarPhotoInfoActivity.showInvalidPersonError(this.activity, faceMobileErrorCode);
            return;
        }
        // Lookup service unavailable: offer a retry while attempts remain
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ConfirmAvatarPhotoInfoActivity.getLoadingView(ConfirmAvatarLookupListener.this.activity).hide();
                ConfirmAvatarPhotoInfoActivity confirmActivity = ConfirmAvatarLookupListener.this.activity;
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitle(R.string.registerFaceSelectAvatar_popupWarning_title);
                builder.setDescription(R.string.registerFaceSelectAvatar_popupWarning_description);
                builder.setButtonText(R.string.registerFaceSelectAvatar_popupWarning_btn);
                builder.setLinkText(R.string.registerFaceSelectAvatar_popupWarning_link);
                // The button raises the index and resubmits; cancelling through the link only
                // dismisses the popup and leaves the screen open.
                builder.setActionCallback(new ConfirmAvatarRetryCountAction(confirmActivity));
                builder.setCancelListener(new ConfirmAvatarRetryLinkAction(confirmActivity));
                confirmActivity.showPopup(builder.build());
            }
        });
    }

    @Override
    public void onSuccess(String requestReference) {
        DocumentDataEditor currentImage = ConfirmAvatarPhotoInfoActivity.getDocumentEditor(this.activity);
        // A null editor or a null photo skips the save, but the loading view is still shown.
        if ((currentImage != null ? currentImage.getAvatarPhoto() : null) != null) {
            AvatarStorage storage = ConfirmAvatarPhotoInfoActivity.getAvatarStorage(this.activity);
            DocumentDataEditor avatarImage = ConfirmAvatarPhotoInfoActivity.getDocumentEditor(this.activity);
            storage.saveAvatar(avatarImage != null ? avatarImage.getAvatarPhoto() : null);
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ConfirmAvatarPhotoInfoActivity.getLoadingView(ConfirmAvatarLookupListener.this.activity).show();
            }
        });
    }
}
