/*
 * Schedules and cancels reminder notifications. postNotification builds a complete Notification
 * and wraps it, with its id, in a broadcast intent to NotificationBroadcastReceiver. It then hands
 * that PendingIntent to NotificationScheduler with a time window chosen from the user's address
 * settings. scheduleAlarm rebuilds a matching PendingIntent to cancel that alarm. showNotification
 * displays a given notification after removing the other items' notifications.
 */
package com.ralvivia.frejaeid.services.general;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.receivers.NotificationBroadcastReceiver;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AddressType;
import app.core2.ConfigManager;
import core.NotificationItem;
import app.core2.UserProfile;

import app.core.___9;

public class NotificationHelper {
    private NotificationScheduler alarmScheduler;
    private Context context;
    private ConfigManager session;

    public NotificationHelper(Context context, NotificationScheduler alarmScheduler, ConfigManager session) {
        this.context = context;
        this.alarmScheduler = alarmScheduler;
        this.session = session;
    }

    /**
     * This method cancels rather than schedules. The intent matches the one from postNotification
     * (same receiver and request code; extras are ignored when PendingIntents are matched), and
     * FLAG_CANCEL_CURRENT drops the existing one before the scheduler cancels the alarm.
     */
    public void scheduleAlarm(NotificationItem item) {
        Intent snoozeIntent = new Intent(context, NotificationBroadcastReceiver.class);
        alarmScheduler.cancelScheduled(item.getNotificationId(), PendingIntent.getBroadcast(context, item.getRequestCode(), snoozeIntent, PendingIntent.FLAG_CANCEL_CURRENT));
    }

    public void postNotification(NotificationItem item) {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, ___9.___78(5239));
        builder.setSmallIcon(R.drawable.frejaeid_notification);
        androidx.core.app.NotificationCompat.BigTextStyle bigT = new androidx.core.app.NotificationCompat.BigTextStyle();
        bigT.setBigContentTitle(context.getString(item.getTitleRes()));
        bigT.bigText(context.getString(item.getTextRes()));
        builder.setStyle(bigT);
        builder.setColor(context.getResources().getColor(R.color.colorIndigoBlueMain));
        builder.setContentText(context.getString(item.getTextRes()));
        builder.setContentTitle(context.getString(item.getTitleRes()));
        builder.setDefaults(-1);
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);
        Intent resultIntent = new Intent(context, item.getScreen().getCurrentClass());
        resultIntent.setFlags(268468224);
        // Request code 1001 is used for every item, so items that open the same screen class share
        // one content PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
        builder.setContentIntent(PendingIntent.getActivity(context, 1001, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        // From API 26 the channel's importance governs alerting, so the builder priority is set
        // only on older versions.
        if (Build.VERSION.SDK_INT < 26) {
            builder.setPriority(1);
        }
        Notification notification = builder.build();
        Intent notificationIntent = new Intent(context, NotificationBroadcastReceiver.class);
        notificationIntent.putExtra(___9.___78(5240), item.getNotificationId());
        notificationIntent.putExtra(___9.___78(5241), notification);
        // The request code comes from the item, so each item's alarm is a separate PendingIntent,
        // and scheduleAlarm can rebuild it to cancel it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, item.getRequestCode(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        UserProfile userProfile = session.getConfig();
        // The custom window applies only when the type is CUSTOM_ADDRESS and the custom address is
        // non-empty. A custom type with an empty address falls back to the default window.
        boolean isAddressUsed = userProfile.getAddressType() == AddressType.CUSTOM_ADDRESS && !MediaSessionCompat.isNullOrEmpty(userProfile.getCustomAddress());
        alarmScheduler.scheduleAlarm(isAddressUsed ? item.getCustomIntervalStart() : item.getDefaultIntervalStart(), isAddressUsed ? item.getCustomIntervalEnd() : item.getDefaultIntervalEnd(), pendingIntent);
    }

    public void showNotification(int notificationId, Notification notification) {
        // Every other item's notification is cancelled first, so among the items from getAll only
        // the one being shown stays visible.
        for (NotificationItem item : NotificationItem.getAll()) {
            if (item.getNotificationId() != notificationId) {
                alarmScheduler.cancelNotification(item.getNotificationId());
            }
        }
        alarmScheduler.showNotification(notificationId, notification);
    }
}
