/*
 * Handles the result of the Plus upgrade check started from QrCodeActivity. On success it reads
 * the account status from the activity's status service and writes it into the saved user profile.
 * It then shows a popup chosen by that status, and the popup's button opens the transactions
 * screen; EXTENDED shows no popup at all. A failure is rethrown as an ActivityException carrying
 * the error code.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.AccountStatus;
import app.core2.ActivityException;
import app.core2.Callback;
import app.core2.ConfigManager;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.SuccessPopup;
import app.core2.UserProfile;

public class PlusUpgradeListener implements Callback {

    public final QrCodeActivity activity;

    public PlusUpgradeListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String id) {
        // The id argument is not used; the status comes from the status service's current result.
        AccountStatus accountStatus = QrCodeActivity
                .getStatusService(activity)
                .getResult()
                .getAccountStatus();
        ConfigManager session = QrCodeActivity.getSession(activity);
        UserProfile sessionConfig = session.getConfig();
        sessionConfig.setAccountStatus(accountStatus);
        // The profile is saved before the status is branched on, so the new status is kept even in
        // the EXTENDED case, which shows nothing.
        QrCodeActivity.getSession(activity).saveConfig(sessionConfig);

        InfoPopup popup;

        if (accountStatus == AccountStatus.VETTING_CONFIRMED) {
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.getPlus_popup_vettingVerified_title);
            builder.setDescription(R.string.getPlus_popup_vettingVerified_description);
            builder.setButtonText(R.string.btn_ok);
            builder.setActionCallback(activity::openTransactions);
            popup = builder.build();
        } else if (accountStatus == AccountStatus.EXTENDED) {
            // Returning here skips showPopup and leaves the user on the QR screen, with the
            // profile already updated.
            return;
        } else if (accountStatus == AccountStatus.PLUS) {
            SuccessPopup.Builder builder = new SuccessPopup.Builder(PopupType.SUCCESS);
            builder.setTitle(R.string.popup_registrationStatePlusIsActivated_title);
            builder.setDescription(R.string.popup_registrationStatePlusIsActivated_description);
            builder.setButtonText(R.string.btn_ok);
            builder.setActionCallback(activity::openTransactions);
            popup = builder.build();
        } else {
            // Any other status, null included, falls through to this warning popup.
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
            builder.setTitle(R.string.popup_registration_upgrade_plus_error_title);
            builder.setDescription(R.string.popup_registration_upgrade_plus_error_description);
            builder.setButtonText(R.string.btn_ok);
            builder.setActionCallback(activity::openTransactions);
            popup = builder.build();
        }

        activity.showPopup(popup);
    }

    @Override
    public void onFailure(MobileErrorCode code) {
        // The failure is not shown here; it becomes an unchecked ActivityException holding the
        // code.
        throw new ActivityException(code);
    }
}
