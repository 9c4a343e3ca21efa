/*
 * Counts down to the temporary device's expiry once a minute, updating the remaining-time label on
 * each tick. When it finishes, it shows zero time and triggers the disconnected popup through
 * OrganisationIdActivity's static helpers.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.os.CountDownTimer;

public final class OrganisationIdCountdownTimer extends CountDownTimer {
    public final OrganisationIdActivity activity;

    public OrganisationIdCountdownTimer(OrganisationIdActivity activity, long remaining, long millisInFuture,
                                        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        OrganisationIdActivity.updateDisconnectTime(activity, 0L);
        OrganisationIdActivity.disconnectTemporaryDevice(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One minute is added before the truncating display. For example, with 90 000 ms left the
        // label gets 150 000 ms, which shows as 0 h 2 min rather than 0 h 1 min.
        long millisLeft = millisUntilFinished + 60000;
        OrganisationIdActivity.updateDisconnectTime(activity, millisLeft);
    }
}
