/*
 * Handles clicks on the document OCR screen, with the action id given at construction choosing the
 * action. One action forwards to the activity's back handling; the other logs the switch-to-manual
 * event and opens the document snapshot screen.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.View;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class DocumentOcrClickListener implements View.OnClickListener {
    // 0: back button, 1: switch to manual mode
    public final int actionId;
    /**
     * Held as Object and cast to DocumentOcrActivity inside each branch, so an owner of another
     * type fails with ClassCastException only when clicked.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ((DocumentOcrActivity) this.owner).onBackPressed();
                return;
            }
            case 1: {
                FeidApplication instance = FeidApplication.getInstance();
                Checks.checkValue(instance, NativeBridge.decodeString(12934));
                instance.getEventTracker().track(AnalyticsEvent.OCR_SCAN_SWITCH_TO_MANUAL_MODE_BUTTON_CLICK);
                DocumentOcrActivity.openDocumentSnapshot((DocumentOcrActivity) this.owner);
                return;
            }
            // Any action id other than 0 or 1 throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    public DocumentOcrClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
