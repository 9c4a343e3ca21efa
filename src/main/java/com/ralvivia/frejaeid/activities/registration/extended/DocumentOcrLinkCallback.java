/*
 * When the popup's action is taken, starts an activity for an intent built from a decoded action
 * and a decoded URI. It then finishes the OCR screen, so the user does not come back to it.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.NativeBridge;

import app.core2.InfoPopup;

public final class DocumentOcrLinkCallback implements InfoPopup.ActionCallback {
    public final DocumentOcrActivity activity;

    @Override
    public final void onAction() {
        Activity documentOcrActivity = activity;
        Uri parse = Uri.parse(NativeBridge.decodeString(12744));
        Intent intent = new Intent(NativeBridge.decodeString(12745), parse);
        documentOcrActivity.startActivity(intent);
        activity.finish();
    }

    public DocumentOcrLinkCallback(DocumentOcrActivity documentOcrActivity) {
        activity = documentOcrActivity;
    }
}
