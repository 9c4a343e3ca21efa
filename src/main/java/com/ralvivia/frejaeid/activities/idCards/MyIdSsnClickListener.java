/*
 * Click handler on the My ID menu that opens the SSN screen through the activity's route-based
 * navigation.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.view.View;

import app.core2.ScreenRoute;

public final class MyIdSsnClickListener implements View.OnClickListener {
   public final MyIdMenuActivity activity;

   public MyIdSsnClickListener(MyIdMenuActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      activity.startNewActivity(ScreenRoute.MY_ID_SSN_ACTIVITY, false);
   }
}
