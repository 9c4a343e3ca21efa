/*
 * Handles clicks on the document snapshot screen for two buttons, chosen by action id. The back
 * action forwards to the activity's back handling. The shutter action logs the snapshot event,
 * plays the shutter sound, disables and greys the shutter button and asks the camera controller to
 * capture.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.View;
import android.widget.ImageButton;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import common.CameraController;
import app.core2.Checks;
import app.core2.ViewIds;

public final class DocumentSnapshotClickListener implements View.OnClickListener {
    // 0: back button, 1: snapshot button
    public final int actionId;
    /**
     * Stored as Object and cast to DocumentSnapshotActivity on each click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ((DocumentSnapshotActivity) this.owner).onBackPressed();
                return;
            }
            case 1: {
                FeidApplication instance = FeidApplication.getInstance();
                Checks.checkValue(instance, NativeBridge.decodeString(12899));
                instance.getEventTracker().track(AnalyticsEvent.SNAPSHOT_DOCUMENT_SNAPSHOT_BUTTON_CLICK);
                DocumentSnapshotActivity.getSnapshotRecorder((DocumentSnapshotActivity) this.owner).playSound();
                ImageButton imageButton = (ImageButton) ((DocumentSnapshotActivity) this.owner).findCachedView(ViewIds.takeDocumentSnapshotButton);
                Checks.checkValue(imageButton, NativeBridge.decodeString(12900));
                // Made unclickable before capture so repeated taps cannot start a second capture.
                // Nothing in this listener re-enables it, since a successful capture moves on to
                // the preview screen.
                imageButton.setClickable(false);
                ImageButton imageButton2 = (ImageButton) ((DocumentSnapshotActivity) this.owner).findCachedView(ViewIds.takeDocumentSnapshotButton);
                imageButton2.setBackgroundResource(R.drawable.camera_button_gray);
                CameraController cameraController = DocumentSnapshotActivity.getCameraController((DocumentSnapshotActivity) this.owner);
                // Without camera permission there is no controller, so the button stays disabled
                // and grey and no capture starts.
                if (cameraController == null) {
                    return;
                }
                cameraController.capture();
                return;
            }
            // Any action id other than 0 or 1 throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    public DocumentSnapshotClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
