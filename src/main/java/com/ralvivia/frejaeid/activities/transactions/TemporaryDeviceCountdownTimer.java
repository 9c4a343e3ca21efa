/*
 * Runs a countdown for the temporary-device home screen, sending each remaining time to the
 * activity's timer display. When the countdown ends, it shows zero and disconnects the device.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.os.CountDownTimer;

public final class TemporaryDeviceCountdownTimer extends CountDownTimer {
    public final TemporaryDeviceHomeActivity activity;

    public TemporaryDeviceCountdownTimer(TemporaryDeviceHomeActivity activity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        TemporaryDeviceHomeActivity.accessRenderTimer(this.activity, 0L);
        TemporaryDeviceHomeActivity.disconnectDevice(this.activity);
    }

    @Override
    public void onTick(long timeRemainingMillis) {
        // The displayed value is always one minute more than the real time left. For example,
        // 30000 ms remaining is rendered as 90000.
        TemporaryDeviceHomeActivity.accessRenderTimer(this.activity, timeRemainingMillis + 60000L);
    }
}
