/*
 * Handles the send button of the email popup. It dismisses the popup, logs the click, passes the
 * email to the account service's saveEmail, and then picks one of four account calls. A null or
 * empty email in the user profile counts as a first registration and leads to restore or register.
 * Any other saved email leads to the matching resend call, which also receives the email.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import app.core2.InfoPopup;
import app.core2.UserProfile;

/**
 * Listener for the send email popup button
 */
public final class SendEmailListener implements InfoPopup.ActionCallback {

    public final RegisterEmailActivity activity;
    public final String email;

    public SendEmailListener(RegisterEmailActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onAction() {
        activity.dismissPopup();
        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.REGISTER_EMAIL_POPUP_SEND_BUTTON_CLICK);
        RegisterEmailActivity.accessAccountService(activity).saveEmail(email);
        // The profile is read only after saveEmail has been called.
        UserProfile userProfile = RegisterEmailActivity.accessUserSettings(activity).getConfig();
        CharSequence savedEmail = userProfile.getEmail();
        // Null and empty count the same way; for example, an empty string makes firstRegister
        // true.
        boolean firstRegister = savedEmail == null || savedEmail.length() == 0;
        RegisterEmailActivity.accessClassName(activity);

        boolean restoreFlow = RegisterEmailActivity.accessIsRestore(activity);
        // The four outcomes are first restore, first register, resend restore and resend register;
        // only the two resend calls are passed the email.
        if (firstRegister) {
            if (restoreFlow) {
                RegisterEmailActivity.accessRestoreAccount(activity);
            } else {
                RegisterEmailActivity.accessRegisterAccount(activity);
            }
        } else if(restoreFlow){
            RegisterEmailActivity.accessResendRestoreAccount(activity, email);
        } else {
            RegisterEmailActivity.accessResendRegisterAccount(activity, email);
        }
    }
}
