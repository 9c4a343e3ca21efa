/*
 * Finishes the OCR activity when the info popup is cancelled, so dismissing the popup also leaves
 * the screen.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import app.core2.InfoPopup;

public final class DocumentOcrCloseCallback implements InfoPopup.CancelListener {
    public final DocumentOcrActivity activity;

    @Override
    public final void onCancel() {
        activity.finish();
    }

    public DocumentOcrCloseCallback(DocumentOcrActivity documentOcrActivity) {
        activity = documentOcrActivity;
    }
}
