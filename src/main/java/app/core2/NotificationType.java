/*
 * Lists the reminder notifications with what is needed to schedule and show each one. That covers
 * string resources, a delay and repeat interval, separate test timings, a ScreenRoute to open and
 * a request code for its broadcast.
 */
package app.core2;

import com.ralvivia.mobile.frejaeid.R;

import java.util.ArrayList;
import java.util.List;

public enum NotificationType {
   /**
    * For this entry the constructor reads delayMillis 300000, intervalMillis 0, route
    * SPLASH_ACTIVITY, request code 1, test delay 60000 and test interval 0. The test values come
    * last in the argument list.
    */
   FINISH_REGISTRATION_REMINDER_FIRST(101, "FINISH_REGISTRATION_REMINDER_FIRST",
         R.string.notification_finish_registration_label_title,
         R.string.notification_finish_registration_label_description, 300000, 0,
         ScreenRoute.SPLASH_ACTIVITY, 1, 60000, 0),
   /**
    * Shares the title and description with the first entry but differs in delay, test delay and
    * request code 2.
    */
   FINISH_REGISTRATION_REMINDER_SECOND(102, "FINISH_REGISTRATION_REMINDER_SECOND",
         R.string.notification_finish_registration_label_title,
         R.string.notification_finish_registration_label_description, 86400000, 0,
         ScreenRoute.SPLASH_ACTIVITY, 2, 120000, 0),;

    /**
     * Returns a new modifiable list of all constants, in declaration order, on each call.
     */
    public static List<NotificationType> getAll() {
      List<NotificationType> all = new ArrayList<>();
      for (NotificationType notificationType : values()) {
         all.add(notificationType);
      }
      return all;
   }

   private int id;
   private String name;
   private int titleId;
   private int descriptionId;
   private long delayMillis;
   private long intervalMillis;
   private long delayMillisForTest;
   private long intervalMillisForTest;
   private ScreenRoute navigationEnum;
   private int broadcastRequestCode;

   /**
    * Delays arrive as int and are widened to the long fields, so values above Integer.MAX_VALUE
    * cannot be passed for the real timings.
    */
   NotificationType(int id, String name, int titleId, int descriptionId,
         int delayMillis, int intervalMillis, ScreenRoute navigationEnum,
         int broadcastRequestCode, long delayMillisForTest, long intervalMillisForTest) {
      this.id = id;
      this.name = name;
      this.titleId = titleId;
      this.descriptionId = descriptionId;
      this.delayMillis = delayMillis;
      this.intervalMillis = intervalMillis;
      this.navigationEnum = navigationEnum;
      this.broadcastRequestCode = broadcastRequestCode;
      this.delayMillisForTest = delayMillisForTest;
      this.intervalMillisForTest = intervalMillisForTest;
   }

   public int getId() {
      return id;
   }

   public int getTitleId() {
      return titleId;
   }

   public int getDescriptionId() {
      return descriptionId;
   }

   public long getDelayMillis() {
      return delayMillis;
   }

   public long getDelayMillisForTest() {
      return delayMillisForTest;
   }

   public long getIntervalMillis() {
      return intervalMillis;
   }

   public long getIntervalMillisForTest() {
      return intervalMillisForTest;
   }

   public int getBroadcastRequestCode() {
      return broadcastRequestCode;
   }

   public ScreenRoute getNavigation() {
      return navigationEnum;
   }

}
