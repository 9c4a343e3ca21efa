/*
 * Handles the outcome of a request in the old-device confirmation flow and then waits for the
 * confirmation itself. On success it polls with the signer's cached key, the key pair given at
 * construction and the activity's transaction reference. The poll's own callback opens the
 * choose-PIN dialog when confirmation succeeds. Errors from either the request or the poll are
 * routed to the activity's error dialog.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import app.core.NativeBridge;

import core2.Callback;
import app.core2.Checks;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import common.PollingService;
import app.core2.TransactionSigner;

public final class OldDeviceConfirmHandler implements Callback {
    public final OldDeviceConfirmActivity activity;
    /**
     * Key pair forwarded unchanged to pollForConfirmation.
     */
    public final KeyPair2 listener;

    public OldDeviceConfirmHandler(OldDeviceConfirmActivity oldDeviceConfirmActivity, KeyPair2 keyPair2) {
        this.activity = oldDeviceConfirmActivity;
        this.listener = keyPair2;
    }

    @Override
    public void onError(MobileErrorCode mobileErrorCode) {
        Checks.checkParameterNotNull(mobileErrorCode, NativeBridge.decode(31650));
        OldDeviceConfirmActivity.getTag();
        String stringBuilder = NativeBridge.decode(31651) + mobileErrorCode;
        OldDeviceConfirmActivity.showErrorDialog(this.activity, mobileErrorCode);
    }

    @Override
    public void onSuccess(String requestReference) {
        Checks.checkParameterNotNull(requestReference, NativeBridge.decode(31652));
        PollingService pollingService = OldDeviceConfirmActivity.getPollingService(this.activity);
        TransactionSigner authService = OldDeviceConfirmActivity.getAuthService(this.activity);
        // The signer is checked before polling because its cached key is read in the polling call.
        // The requestReference argument is only null-checked; the poll uses the activity's
        // transaction reference instead.
        Checks.checkExpressionNotNull(authService, NativeBridge.decode(31653));
        pollingService.pollForConfirmation(authService.getCachedKey(), this.listener, OldDeviceConfirmActivity.getTransaction(this.activity).getReference(), new Callback() {
            @Override
            public void onError(MobileErrorCode mobileErrorCode) {
                Checks.checkParameterNotNull(mobileErrorCode, NativeBridge.decode(23426));
                OldDeviceConfirmActivity.getTag();
                String stringBuilder = NativeBridge.decode(23427) + mobileErrorCode;
                OldDeviceConfirmActivity.showErrorDialog(OldDeviceConfirmHandler.this.activity, mobileErrorCode);
            }

            @Override
            public void onSuccess(String response) {
                Checks.checkParameterNotNull(response, NativeBridge.decode(23428));
                OldDeviceConfirmActivity.showChoosePinDialog(OldDeviceConfirmHandler.this.activity);
            }
        });
    }
}
