/*
 * Callback that, on success, copies the latest known device account status into the stored user
 * profile and saves it. When the status notifier has no latest status, success changes nothing. On
 * error it throws an ActivityException carrying the code.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core.NativeBridge;
import app.core2.ActivityException;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DeviceStatus;
import app.core2.MobileErrorCode;
import app.core2.UserProfile;

public final class TemporaryDeviceTransactionCallback implements Callback {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceTransactionCallback(TemporaryDeviceHomeActivity temporaryDeviceHomeActivity) {

        this.activity = temporaryDeviceHomeActivity;
    }

    @Override
    public void onSuccess(String apiEventAsJson) {
        Checks.requireNonNull(apiEventAsJson, NativeBridge.getString(15935));
        TemporaryDeviceHomeActivity tmp7 = this.activity;
        DeviceStatus deviceStatus = TemporaryDeviceHomeActivity.getStatusNotifier(tmp7).getLatestStatus();
        // With no latest status there is nothing to copy, so the saved profile is left untouched.
        if (deviceStatus != null) {
            ConfigManager configManager = TemporaryDeviceHomeActivity.getSessionRepository(tmp7);
            Checks.requireNonNullValue(configManager, NativeBridge.getString(15936));
            UserProfile userProfile = configManager.getConfig();
            Checks.requireNonNullValue(userProfile, NativeBridge.getString(15937));
            // Only the account status is replaced. The rest of the profile is written back exactly
            // as it was read from the repository.
            userProfile.setAccountStatus(deviceStatus.getAccountStatus());
            TemporaryDeviceHomeActivity.getSessionRepository(this.activity).saveConfig(userProfile);
        }
    }

    @Override
    public void onError(MobileErrorCode mobileErrorCode) {
        Checks.requireNonNull(mobileErrorCode, NativeBridge.getString(15933));
        String str = NativeBridge.getString(15934);
        // The exception message is a NativeBridge prefix followed by the error code's string form.
        // The failure leaves this callback as a thrown exception, not as a dialog.
        throw new ActivityException(mobileErrorCode, str + mobileErrorCode);
    }

}
