/*
 * Runs after the backend accepts the new PIN. It schedules reminders, logs success, cancels the
 * activity's coroutine scope if that scope is still active, and dismisses the dialog. If biometric
 * auth is usable it offers enrolment through two inner callbacks: success enables touch ID and
 * shows the account-created popup, and error marks registration complete. If biometrics are not
 * usable, registration is marked complete at once.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.Function0;
import app.core2.BinaryFunction;
import app.core2.RankedItem;
import kotlin.Unit;

/**
 * Runnable for handling the success of requesting to set PIN with the backend
 */
public final class SetPinSuccessRunnable implements Runnable {

    public final SetPinActivity activity;

    public SetPinSuccessRunnable(SetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SetPinActivity.scheduleReminders(activity);

        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.SET_PIN_ON_SUCCESS);
        // Checking isActive first means cancel is called only on a scope that is still running.
        if(SetPinActivity.getCoroutineScope(activity).isActive())
            SetPinActivity.getCoroutineScope(activity).cancel();

        activity.dismissDialog();
        if (FeidApplication.getInstance().getBiometricAuthManager().isUsable()) {
            /**
             * If device supports biometric identification, the user should be asked to register
             * his/her data as a login option. After that an account created popup should be shown.
             */
            FeidApplication.getInstance().getBiometricAuthManager().enableBiometric(activity,
                    MediaSessionCompat.getString(R.string.touchid_alert_description_android),
                    MediaSessionCompat.getString(R.string.touchId_skipButton_android),
                    SetPinActivity.getPinRequest(activity),
                    new TouchIdCallback(), new TouchIdErrorCallback());
        } else {
            // Without usable biometrics no enrolment prompt appears, and completion happens
            // straight away.
            SetPinActivity.markRegistrationComplete(activity);
        }

    }

    /**
     * Error callback for enableBiometric. It ignores both the Integer and the text arguments and
     * marks registration complete, so a failed enrolment still finishes the flow.
     */
    private final class TouchIdErrorCallback extends RankedItem implements BinaryFunction<Integer, CharSequence, Unit> {
        TouchIdErrorCallback() {
            super(2);
        }

        @Override
        public Unit apply(Integer integer, CharSequence charSequence) {
            SetPinActivity.markRegistrationComplete(activity);
            return Unit.INSTANCE;
        }
    }

    /**
     * Success callback for enableBiometric. It logs the add event, stores touch ID as enabled in
     * the account store, and shows the account-created popup; this path does not call
     * markRegistrationComplete.
     */
    private final class TouchIdCallback extends RankedItem implements Function0<Unit> {
        TouchIdCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.SET_PIN_TOUCH_ID_ON_ADD);
            SetPinActivity.getAccountStore(activity).setTouchIdEnabled(true);
            activity.showAccountCreatedPopup();
            return Unit.INSTANCE;
        }
    }
}
