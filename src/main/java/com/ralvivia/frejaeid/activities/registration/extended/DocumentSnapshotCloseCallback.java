/*
 * Finishes the snapshot activity when the camera permission popup is cancelled, so the user leaves
 * the camera screen instead of staying on it without a camera.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import app.core2.InfoPopup;

public final class DocumentSnapshotCloseCallback implements InfoPopup.CancelListener {
    public final DocumentSnapshotActivity activity;

    @Override
    public final void onCancel() {
        activity.finish();
    }

    public DocumentSnapshotCloseCallback(DocumentSnapshotActivity documentSnapshotActivity) {
        activity = documentSnapshotActivity;
    }
}
