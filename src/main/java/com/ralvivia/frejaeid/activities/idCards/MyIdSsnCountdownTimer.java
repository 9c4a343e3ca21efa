/*
 * Drives the visible countdown on the SSN QR screen. Each tick writes the remaining whole seconds
 * to the counter text. On expiry it stops the counter animation, replaces the counter text with a
 * looked-up string, shows the overlay on top of the QR code and records a timer-expired analytics
 * event.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.ViewIds;

public final class MyIdSsnCountdownTimer extends CountDownTimer {
    public final MyIdSsnActivity activity;

    public MyIdSsnCountdownTimer(MyIdSsnActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        MyIdSsnActivity.stopCounterAnimation(this.activity);
        ((TextView) this.activity.findCachedView(ViewIds.myIdSsn_counter_text)).setText(NativeBridge.lookup(14075));
        ((RelativeLayout) this.activity.findCachedView(ViewIds.myIdSsn_qrCode_layout_overlay)).setVisibility(View.VISIBLE);
        FeidApplication.getInstance().getEventTracker().track(AnalyticsEvent.MY_ID_IDENTIFY_TIMER_EXPIRED);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so adding one makes the display count from the full value.
        // For example, 29 999 ms left shows 30 and 500 ms left shows 1, so the last second reads 1
        // rather than 0.
        long currentTime = millisUntilFinished / 1000 + 1;
        MyIdSsnActivity.setCounterText(this.activity, String.valueOf(currentTime));
    }
}
