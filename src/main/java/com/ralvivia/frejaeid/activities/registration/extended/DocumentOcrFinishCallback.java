/*
 * Finishes the OCR activity when the info popup's action is taken, without opening anything else
 * first.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import app.core2.InfoPopup;

public final class DocumentOcrFinishCallback implements InfoPopup.ActionCallback {
    public final DocumentOcrActivity activity;

    @Override
    public final void onAction() {
        activity.finish();
    }

    public DocumentOcrFinishCallback(DocumentOcrActivity documentOcrActivity) {
        activity = documentOcrActivity;
    }
}
