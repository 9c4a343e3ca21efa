/*
 * On popup cancel, records the email-popup edit-button analytics event through the application
 * instance. It then dismisses the register-email activity's dialog, so the screen stays open.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.InfoPopup;

import app.core2.Intrinsics;

public final class EditEmailPopupListener implements InfoPopup.CancelListener {
    public final RegisterEmailActivity activity;

    @Override
    public final void onCancel() {
        FeidApplication application = FeidApplication.getInstance();
        Intrinsics.d(application, NativeBridge.decode(24308));
        application.getAnalytics().track(AnalyticsEvent.REGISTER_EMAIL_POPUP_EDIT_BUTTON_CLICK);
        this.activity.dismissDialog();
    }

    public EditEmailPopupListener(RegisterEmailActivity activity) {
        this.activity = activity;
    }
}
