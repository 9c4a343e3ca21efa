/*
 * Runs on behalf of an avatar image task: it takes the task's confirm activity, reads the avatar
 * photo from that activity's document editor and hands it to the activity for display.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.DocumentDataEditor;

public final class AvatarResultPostRunnable implements Runnable {
    public final AvatarImageTask task;

    public AvatarResultPostRunnable(AvatarImageTask imageTask) {
        this.task = imageTask;
    }

    @Override
    public final void run() {
        ConfirmAvatarPhotoInfoActivity confirmActivity = this.task.activity;
        DocumentDataEditor avatarImage = ConfirmAvatarPhotoInfoActivity.getDocumentEditor(confirmActivity);
        // A missing editor yields a null photo instead of an exception.
        ConfirmAvatarPhotoInfoActivity.showAvatarImage(confirmActivity, avatarImage != null ? avatarImage.getAvatarPhoto() : null);
    }
}
