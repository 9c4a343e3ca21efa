/*
 * Callback whose success path records the bind-user-to-transaction analytics event and refreshes
 * the temporary-device home screen. Its error path first clears the activity's preference store
 * and then shows an error dialog for the received code. Only an expired transaction gives that
 * dialog an action, and the action refreshes the screen.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.ErrorDialog;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;

import com.ralvivia.frejaeid.general.FeidApplication;

public final class TemporaryDeviceErrorHandler implements Callback {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceErrorHandler(TemporaryDeviceHomeActivity temporaryDeviceHomeActivity) {

        this.activity = temporaryDeviceHomeActivity;
    }

    @Override
    public void onSuccess(String apiEventAsJson) {
        Checks.requireNonNull(apiEventAsJson, NativeBridge.getString(8580));
        FeidApplication feidApplicationInstance = FeidApplication.getInstance();
        // The application instance must exist here because its event tracker records the success.
        Checks.requireNonNullValue(feidApplicationInstance, NativeBridge.getString(8581));
        feidApplicationInstance.getEventTracker().track(AnalyticsEvent.TRANSACTIONS_BIND_USER_TO_TRANSACTION);
        this.activity.refresh();
    }

    @Override
    public void onError(MobileErrorCode mobileErrorCode) {
        Checks.requireNonNull(mobileErrorCode, NativeBridge.getString(8579));
        TemporaryDeviceHomeActivity tmp1 = this.activity;
        // Stored preferences are cleared before the dialog is built, so they are gone whatever
        // error code arrived.
        TemporaryDeviceHomeActivity.getPreferenceStore(tmp1).clear();
        InfoPopup.ActionCallback expiredAction = new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                TemporaryDeviceErrorHandler.this.activity.refresh();
            }
        };
        TemporaryDeviceHomeActivity baseActivity = this.activity;
        // Only TRANSACTION_HAS_EXPIRED gets the refresh action. Every other code passes null, so
        // the dialog offers no refresh.
        baseActivity.showPopup(new ErrorDialog(baseActivity, mobileErrorCode, MobileErrorCode.TRANSACTION_HAS_EXPIRED == mobileErrorCode ? expiredAction : null, null));
    }

}
