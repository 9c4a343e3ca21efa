/*
 * Event callback for the temporary-device home screen. A success refreshes the screen only when
 * the event name maps to GET_TRANSACTIONS. An error is sent through RequestSender on the
 * application's request context, with the error code appended to a NativeBridge prefix.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core.NativeBridge;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.MobileErrorCode;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.general.RequestSender;

public final class TemporaryDeviceTransactionsCallback implements Callback {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceTransactionsCallback(TemporaryDeviceHomeActivity temporaryDeviceHomeActivity) {

        this.activity = temporaryDeviceHomeActivity;
    }

    @Override
    public void onSuccess(String apiEventAsJson) {
        Checks.requireNonNull(apiEventAsJson, NativeBridge.getString(13175));
        // Other event names are ignored, so unrelated successes do not trigger a refresh.
        if (ApiEvent.fromEventName(apiEventAsJson) == ApiEvent.GET_TRANSACTIONS) {
            this.activity.refresh();
        }
    }

    @Override
    public void onError(MobileErrorCode mobileErrorCode) {
        Checks.requireNonNull(mobileErrorCode, NativeBridge.getString(13171));
        FeidApplication application = FeidApplication.getInstance();
        Checks.requireNonNullValue(application, NativeBridge.getString(13172));
        // The request context comes from the application instance, which the check above requires
        // to be non-null. The error code's string form ends the message text.
        RequestSender.sendRequest(application.getRequestContext(), NativeBridge.getString(13173) + mobileErrorCode, null, 2);
        TemporaryDeviceHomeActivity.getTag();
        String message = NativeBridge.getString(13174) + mobileErrorCode;
    }
}
