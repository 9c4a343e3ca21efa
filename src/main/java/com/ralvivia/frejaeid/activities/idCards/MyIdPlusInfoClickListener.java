/*
 * Click handler on the My ID menu. It first records the plus-ID-check analytics event through the
 * application's event tracker, then opens the first plus-info screen.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.view.View;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import app.core2.ScreenRoute;

public final class MyIdPlusInfoClickListener implements View.OnClickListener {
   public final MyIdMenuActivity activity;

   public MyIdPlusInfoClickListener(MyIdMenuActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FeidApplication application = FeidApplication.getInstance();
      application.getEventTracker().track(AnalyticsEvent.MY_ID_MENU_SELECTED_PLUS_ID_CHECK);
      activity.startNewActivity(ScreenRoute.GET_PLUS_INFO1_ACTIVITY, false);
   }
}
