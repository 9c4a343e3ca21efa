/*
 * A Runnable that SharedControlQrCodeActivity.onResume schedules. Each run asks the activity's
 * shared control manager to extend the shared control TTL.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

public final class StatusPollTask implements Runnable {

    public final SharedControlQrCodeActivity activity;

    public StatusPollTask(SharedControlQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedControlQrCodeActivity.getQrDataSource(activity).extendSharedControlTtl();
    }
}
