/*
 * Schedules alarms and posts or cancels notifications through the notification and alarm system
 * services fetched from a Context. On API 26 and later, the constructor also registers a
 * high-importance channel with lights and vibration. Those versions need that channel to exist
 * before notifications sent to it can appear. Callers supply the PendingIntent and the
 * notification id, and must reuse the same values to cancel.
 */
package com.ralvivia.frejaeid.services.general;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import app.core.NativeBridge;

public class NotificationScheduler {
	private NotificationManager notificationManager;
	private AlarmManager alarmManager;

	public NotificationScheduler(Context context) {
		// Service names come from NativeBridge; the casts fail with ClassCastException if a
		// different service type is returned.
		notificationManager = (NotificationManager) context.getSystemService(NativeBridge.lookup(3928));
		alarmManager = (AlarmManager) context.getSystemService(NativeBridge.lookup(3929));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String id = NativeBridge.lookup(3930);
			CharSequence name = NativeBridge.lookup(3931);
			String description = NativeBridge.lookup(3932);
			int importance = NotificationManager.IMPORTANCE_HIGH;

			NotificationChannel channel = new NotificationChannel(id, name, importance);
			channel.setDescription(description);
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			// Pattern values alternate between pause and vibration: wait 0 ms, vibrate 1000 ms,
			// pause 500 ms, vibrate 1000 ms.
			channel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
			channel.enableVibration(true);
			// Registering a channel whose id already exists does not reset the settings the user
			// has changed, so building this class repeatedly keeps user choices.
			notificationManager.createNotificationChannel(channel);
		}
	}

	public void cancelScheduled(int id, PendingIntent alarmIntent) {
		// Cancelling the alarm stops future deliveries; the notification with the same id is also
		// removed if it is showing.
		alarmManager.cancel(alarmIntent);
		notificationManager.cancel(id);
	}

	public void cancelNotification(int id) {
		notificationManager.cancel(id);
	}

	/**
	 * An interval of 0 means a single exact alarm at now plus delayMillis; any other value sets an
	 * inexact repeating alarm, which the system may batch. Example: delay 60000 with interval 0
	 * fires once about a minute from now. RTC_WAKEUP wakes the device in both cases.
	 */
	public void scheduleAlarm(long delayMillis, long intervalMillis, PendingIntent alarmIntent) {
		if (intervalMillis == 0) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, alarmIntent);
		} else {
			alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, intervalMillis, alarmIntent);
		}
	}

	public void showNotification(int id, Notification notification) {
		notificationManager.notify(id, notification);
	}
}
