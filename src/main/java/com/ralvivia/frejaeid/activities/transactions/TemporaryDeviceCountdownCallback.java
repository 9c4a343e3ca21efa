/*
 * On success, reads the organisations from the pairing info. For the first card with a non-zero
 * expiry, it starts a countdown of the remaining time and shows that relying party, both on the UI
 * thread. Errors are logged to analytics with their numeric code and shown in an error dialog.
 */
package com.ralvivia.frejaeid.activities.transactions;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.List;

import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.ErrorDialog;
import app.core2.EventParam;
import app.core2.MobileErrorCode;
import app.core2.RelyingPartyInfo2;
import app.core2.ScreenName;

public final class TemporaryDeviceCountdownCallback implements Callback {

    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceCountdownCallback(TemporaryDeviceHomeActivity informationActivity) {
        this.activity = informationActivity;
    }

    @Override
    public void onSuccess(String returnValue) {
        List<RelyingPartyInfo2> orgCards = TemporaryDeviceHomeActivity.getEventBus(activity).getPairingInfo().getOrganisations();

        if (orgCards != null && !orgCards.isEmpty()) {
            // Only the first card is used; an empty list is skipped.
            RelyingPartyInfo2 orgCard = orgCards.get(0);
            // A null first entry is skipped as well.
            if (orgCard != null) {
                long now = TemporaryDeviceHomeActivity.getToolbarController(activity).getCurrentTime();
                // Remaining time is the expiry minus the toolbar controller's current time. With
                // now 1000 and expiry 61000, the countdown gets 60000, in whatever unit both
                // values share; a past expiry yields a negative value that is passed on as is.
                long endTime = orgCard.getTemporaryDeviceInfo().getExpiryTime();
                // A zero expiry starts no countdown and shows no card.
                if (endTime == 0) {
                    TemporaryDeviceHomeActivity.getTag();
                } else {
                    // View changes are posted to the UI thread, where Android requires them,
                    // whatever thread the callback arrives on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TemporaryDeviceHomeActivity.startCountdown(activity, endTime - now);
                            TemporaryDeviceHomeActivity.showRelyingParty(activity, orgCard);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onError(MobileErrorCode errorCode) {
        TemporaryDeviceHomeActivity.getTag();
        String message = NativeBridge.lookup(12522) + errorCode;

        FeidApplication feidApplication = FeidApplication.getInstance();

        // errorCode.getCode gives the numeric code, which is sent as the ERROR_CODE parameter.
        feidApplication.getAnalytics().logEvent(AnalyticsEvent.SERVER_ERROR, new EventParam<ScreenName, String>(ScreenName.ERROR_CODE, String.valueOf(errorCode.getCode())));

        activity.showPopup(new ErrorDialog(activity, errorCode, null, null));
    }
}
