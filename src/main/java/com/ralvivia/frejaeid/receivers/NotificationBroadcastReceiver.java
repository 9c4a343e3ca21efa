/*
 * Shows a notification handed over in a broadcast. The Notification object and its integer ID are
 * read from the intent extras, both under keys from the native lookup table, and passed to the
 * app's notification helper.
 */
package com.ralvivia.frejaeid.receivers;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.NotificationHelper;

import app.core.NativeBridge;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final NotificationHelper notificationHelper = FeidApplication.getInstance().getNotificationHelper();

        final Notification notification = intent.getParcelableExtra(NativeBridge.___78(28407));
        // A missing ID falls back to 0.
        int id = intent.getIntExtra(NativeBridge.___78(28408), 0);
        notificationHelper.showNotification(id, notification);

    }
}
