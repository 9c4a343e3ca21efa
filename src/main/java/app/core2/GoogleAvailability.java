/*
 * Reports service-availability problems to the user, either as a dialog built for an Activity or
 * as a system notification that opens a resolution screen. showErrorNotification and
 * handleResolution turn an error code or result into a PendingIntent with FLAG_UPDATE_CURRENT and
 * hand it to postNotification. postNotification styles the notification for phones or wearables,
 * sets up a channel on Android O and later, and posts it. Code 18 posts nothing and instead
 * schedules a recheck through ErrorHandler.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.TypedValue;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.zac;
import com.google.android.gms.common.internal.zag;
import com.google.android.gms.common.util.DeviceProperties;

import androidx.core.app.NotificationCompat;

import app.core.NativeBridge;

public class GoogleAvailability extends ServiceAvailability {

    private static final Object LOCK = new Object();
    private static final GoogleAvailability INSTANCE = new GoogleAvailability();

    /**
     * Code 18 is checked before the null-intent check, so it schedules a recheck even without an
     * intent; for other codes a null intent shows nothing. Codes 1, 2 and 3 share notification id
     * 10436 and also reset PlayServicesUtil.initialized to false, while every other code uses
     * 39789, so a later post with the same id replaces the one shown.
     */
    @TargetApi(20)
    private final void postNotification(Context context, int errorCode, PendingIntent pendingIntent) {
        String errorMessage;
        String title;
        Resources resources;
        NotificationManager manager;
        int notificationId;
        if (errorCode == 18) {
            // The delay is 120000 ms, two minutes. If the rechecked code is 18 again and counts as
            // resolvable, this path runs again and schedules another recheck.
            new ErrorHandler(context).sendEmptyMessageDelayed(1, 120000L);
            return;
        }
        if (pendingIntent == null) {
            return;
        }
        title = zac.zaf(context, errorCode);
        errorMessage = zac.zae(context, errorCode);
        resources = context.getResources();
        manager = (NotificationManager) context.getSystemService(NativeBridge.getString(23375));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
        builder.setLocalOnly(true);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(errorMessage);
        builder.setStyle(style);
        // Wearables get the app's own icon at maximum priority. A wearable without the Play Store
        // gets an open-on-phone action instead of a tap target. Phones get the warning icon, a
        // ticker, a timestamp and the message text, and open the intent on tap.
        if (DeviceProperties.isWearable(context)) {
            MediaSessionCompat.checkState(true);
            builder.setSmallIcon(context.getApplicationInfo().icon);
            builder.setPriority(2);
            if (DeviceProperties.isWearableWithoutPlayStore(context)) {
                int resourceId = com.google.android.gms.base.R.drawable.common_full_open_on_phone;
                builder.addAction(resourceId, resources.getString(com.google.android.gms.base.R.string.common_open_on_phone), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_warning);
            builder.setTicker(resources.getString(com.google.android.gms.base.R.string.common_google_play_services_notification_ticker));
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setContentText(errorMessage);
        }
        // On Android O and later the channel is created with IMPORTANCE_HIGH when missing. It is
        // re-registered when its stored name differs from the current localized name, so a
        // language change renames it.
        if (MediaSessionCompat.isAtLeastO()) {
            MediaSessionCompat.checkState(MediaSessionCompat.isAtLeastO());
            synchronized (LOCK) {
            }
            String channelName = NativeBridge.getString(23376);
            NotificationChannel existingChannel = manager.getNotificationChannel(channelName);
            String newChannelName = context.getResources().getString(com.google.android.gms.base.R.string.common_google_play_services_notification_channel_name);
            if (existingChannel == null) {
                existingChannel = new NotificationChannel(channelName, newChannelName, 4);
                manager.createNotificationChannel(existingChannel);
            } else if (!newChannelName.contentEquals(existingChannel.getName())) {
                existingChannel.setName(newChannelName);
                manager.createNotificationChannel(existingChannel);
            }

            builder.setChannelId(channelName);
        }
        Notification notification = builder.build();
        if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        }
        else {
            notificationId = 10436;
            PlayServicesUtil.initialized.set(false);
        }
        manager.notify(notificationId, notification);
    }

    @Override
    public int getErrorCode(Context context) {
        return resolveErrorCode(context, ServiceAvailability.VERSION_CODE);
    }

    /**
     * Returns null for code 0. Otherwise it returns a dialog whose message, title and positive
     * button text come from the code; the title and the button are each left out when their text
     * is null. The light device-default theme (5) is used only when the activity's
     * alertDialogTheme entry name matches a looked-up string.
     */
    public Dialog getErrorDialog(Activity activity, int i, int i2, DialogInterface.OnCancelListener onCancelListener) {
        zag clickListener = zag.zab(activity, super.getResolutionIntent(activity, i, NativeBridge.getString(23377)), i2);
        AlertDialog.Builder builder = null;
        String b;
        String string;
        if (i != 0) {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
            String str = activity.getResources().getResourceEntryName(typedValue.resourceId);
            if (NativeBridge.getString(23378).equals(str)) {
                builder = new AlertDialog.Builder(activity, 5);
            }

            if (builder == null) {
                builder = new AlertDialog.Builder(activity);
            }

            builder.setMessage(zac.zad(activity, i));
            if (onCancelListener != null) {
                builder.setOnCancelListener(onCancelListener);
            }

            b = zac.zac(activity, i);
            if (b != null) {
                builder.setPositiveButton(b, clickListener);
            }

            string = zac.zag(activity, i);
            if (string != null) {
                builder.setTitle(string);
            }
            return builder.create();

        }

        return null;
    }

    /**
     * When the code has no resolution intent, null is passed on, which still lets code 18 schedule
     * its recheck.
     */
    public void showErrorNotification(Context context, int i) {
        Intent resolution;
        PendingIntent pending;
        resolution = super.getResolutionIntent(context, i, NativeBridge.getString(23379));
        if (resolution == null) {
            pending = null;
        }
        else {
            pending = PendingIntent.getActivity(context, 0, resolution, 134217728);
        }
        postNotification(context, i, pending);
    }

    /**
     * Uses the result's own PendingIntent first, and builds one from the error code only when the
     * result carries none. Returns false without posting when neither exists; otherwise the
     * notification opens a GoogleApiActivity wrapper carrying request code i.
     */
    public final boolean handleResolution(Context context, ParcelResult result, int i) {
        PendingIntent pendingIntent;
        Intent resolution;
        if (result.hasResolution()) {
            pendingIntent = result.getResolution();
        } else {
            resolution = getResolutionIntent(context, result.getErrorCode(), null);
            if (resolution == null) {
                pendingIntent = null;
            }
            else {
                pendingIntent = PendingIntent.getActivity(context, 0, resolution, 134217728);
            }
        }
        if (pendingIntent == null) {
            return false;
        }
        postNotification(context, result.getErrorCode(), PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, pendingIntent, i, true), 134217728));
        return true;
    }

    public static GoogleAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public Intent getResolutionIntent(Context context, int i, String s) {
        return super.getResolutionIntent(context, i, s);
    }

    @Override
    public int resolveErrorCode(Context context, int i) {
        return super.resolveErrorCode(context, i);
    }

    /**
     * Runs the delayed recheck: message 1 re-reads the error code and shows a notification only
     * when PlayServicesUtil deems it user-resolvable, and any other message is ignored.
     */
    @SuppressLint("HandlerLeak")
    private final class ErrorHandler extends MessageHandler {
        private final Context context;

        public ErrorHandler(Context context) {
            // Uses the calling thread's Looper, or the main Looper when the thread has none, and
            // keeps only the application context.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.context = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == 1) {
                int errorCode = GoogleAvailability.this.getErrorCode(context);
                if (PlayServicesUtil.isUserResolvable(errorCode)) {
                    GoogleAvailability.this.showErrorNotification(context, errorCode);
                }
            }
        }
    }
}
