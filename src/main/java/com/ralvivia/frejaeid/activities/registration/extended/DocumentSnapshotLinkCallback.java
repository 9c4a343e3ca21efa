/*
 * When the popup's action is taken, starts an activity for an intent built from a decoded action
 * and a decoded URI. It then finishes the snapshot screen, so the user does not come back to it.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.NativeBridge;

import app.core2.InfoPopup;

public final class DocumentSnapshotLinkCallback implements InfoPopup.ActionCallback {
    public final DocumentSnapshotActivity activity;

    @Override
    public final void onAction() {
        Activity documentSnapshotActivity = activity;
        Uri parse = Uri.parse(NativeBridge.decodeString(12656));
        Intent intent = new Intent(NativeBridge.decodeString(12657), parse);
        documentSnapshotActivity.startActivity(intent);
        activity.finish();
    }

    public DocumentSnapshotLinkCallback(DocumentSnapshotActivity documentSnapshotActivity) {
        activity = documentSnapshotActivity;
    }
}
