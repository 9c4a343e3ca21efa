/*
 * Handles the result of activating shared control for SharedControlQrCodeActivity, which registers
 * it in onCreate through setOnSharedControlActivated. On success it shows a success popup whose OK
 * button takes the user to the transactions screen through the owning activity. On error it sends
 * a request through RequestSender, using the application's request context and a text that ends
 * with the error code.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.general.RequestSender;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import common.Callback;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.Checks;

public final class ControlActivationCallback implements Callback {

    public final SharedControlQrCodeActivity activity;

    public ControlActivationCallback(SharedControlQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String p1) {
        BaseActivity baseActivity = activity;
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);
        builder.setTitle(R.string.sharedControl_popup_controlActivated_title);
        builder.setDescription(R.string.sharedControl_popup_controlActivated_description);
        builder.setPositiveButton(R.string.btn_ok);

        // The action runs only when the user taps OK, so reaching the transactions screen waits
        // for the user to acknowledge the popup rather than happening as soon as success is
        // reported.
        builder.setPositiveAction(new InfoPopup.ActionCallback() {
            @Override
            public void onAction() {
                activity.openTransactions();
            }
        });

        InfoPopup createdInfoPopup = builder.build();
        baseActivity.showPopup(createdInfoPopup);
    }

    @Override
    public void onError(final MobileErrorCode p1) {
        SharedControlQrCodeActivity.getLogTag();
        String errorMessage = NativeBridge.resolve(3660) + p1;
        FeidApplication application = FeidApplication.getInstance();
        String message = NativeBridge.resolve(3661);
        // The application instance is checked before its request context is read for the request
        // below.
        Checks.notNullValue(application, message);
        // The error code is appended to the request text, so each failure is sent with its own
        // code.
        RequestSender.sendRequest(application.getRequestContext(),
                NativeBridge.resolve(3662) + p1,
                null,
                2);
    }
}
