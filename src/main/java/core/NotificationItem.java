package core;

import com.ralvivia.mobile.frejaeid.R;

import java.util.Arrays;
import java.util.List;

import app.core2.ScreenRoute;

/**
 * The reminders the app posts when a registration is left unfinished. Each has its own id and
 * request code, the texts it shows, the screen it opens, and when it fires: a day and three days
 * later against the production server, a minute and two minutes later against a test server.
 */
public enum NotificationItem {
    /**
     * Times are in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000 is a day, 60 * 60 * 1000 =
     * 3,600,000 is an hour, and 60 * 1000 = 60,000 is a minute.
     */
    FINISH_REGISTRATION_REMINDER_FIRST(1001, 2001, 24 * 60 * 60 * 1000L, 60 * 60 * 1000L, 60 * 1000L, 60 * 1000L),
    /**
     * Start is three days (259,200,000) against production and two minutes (120,000) against a
     * test server; the end is an hour or a minute, whatever the start.
     */
    FINISH_REGISTRATION_REMINDER_SECOND(1002, 2002, 3 * 24 * 60 * 60 * 1000L, 60 * 60 * 1000L, 2 * 60 * 1000L, 60 * 1000L);

    /**
     * Ids and request codes differ per reminder, so both can be pending at once without one
     * replacing the other.
     */
    private final int notificationId;
    private final int requestCode;
    private final long defaultIntervalStart;
    private final long defaultIntervalEnd;
    private final long customIntervalStart;
    private final long customIntervalEnd;

    NotificationItem(int notificationId, int requestCode, long defaultIntervalStart, long defaultIntervalEnd, long customIntervalStart, long customIntervalEnd) {
        this.notificationId = notificationId;
        this.requestCode = requestCode;
        this.defaultIntervalStart = defaultIntervalStart;
        this.defaultIntervalEnd = defaultIntervalEnd;
        this.customIntervalStart = customIntervalStart;
        this.customIntervalEnd = customIntervalEnd;
    }

    /**
     * values() gives a fresh array each call, and Arrays.asList makes a fixed-size list over it,
     * so adding or removing throws.
     */
    public static List<NotificationItem> getAll() {
        return Arrays.asList(values());
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Both reminders show the same title and text.
     */
    public int getTitleRes() {
        return R.string.notification_finish_registration_label_title;
    }

    public int getTextRes() {
        return R.string.notification_finish_registration_label_description;
    }

    /** The screen the notification opens: the start screen, which finds where registration stopped. */
    public ScreenRoute getScreen() {
        return ScreenRoute.SPLASH_ACTIVITY;
    }

    public long getDefaultIntervalStart() {
        return defaultIntervalStart;
    }

    public long getDefaultIntervalEnd() {
        return defaultIntervalEnd;
    }

    public long getCustomIntervalStart() {
        return customIntervalStart;
    }

    public long getCustomIntervalEnd() {
        return customIntervalEnd;
    }
}
