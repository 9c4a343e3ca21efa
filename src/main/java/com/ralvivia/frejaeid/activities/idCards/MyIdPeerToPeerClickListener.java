/*
 * Click handler on the My ID menu that opens the peer-to-peer screen through the activity's
 * route-based navigation.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.view.View;

import app.core2.ScreenRoute;

public final class MyIdPeerToPeerClickListener implements View.OnClickListener {
   public final MyIdMenuActivity activity;

   public MyIdPeerToPeerClickListener(MyIdMenuActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      activity.startNewActivity(ScreenRoute.MY_ID_PEER_TO_PEER_ACTIVITY, false);
   }
}
