/*
 * Shows an introductory info screen for the MyId feature and then sends the user on to the next
 * MyId screen. In onCreate, users whose profile country differs from Sweden's get a different set
 * of subtitle and description texts, and one subtitle/description pair is hidden. Pressing
 * continue clears the first-visit flag once, saves the profile, and starts either the MyId menu or
 * the peer-to-peer screen using the same country test, then finishes. The toolbar logo follows the
 * account status, and both services come from the application singleton when the activity is
 * constructed.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ConfigManager;
import app.core2.DocumentType;
import app.core2.ScreenRoute;
import app.core2.UserProfile;
import app.core2.ViewIds;

import java.util.HashMap;
import java.util.Objects;

public final class MyIdInfoActivity extends InfoActivity {

   /**
    * Builds the intent for the next screen from a ScreenRoute in onNextPressed.
    */
   private final IntentFactory navigator;
   private final ConfigManager userSession;
   /**
    * Created on first use by findCachedView; maps boxed view ids to the views found for them.
    */
   private HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      UserProfile userProfile = this.userSession.getUserProfile();
      // Objects.equals accepts nulls, so a profile with a null country code takes this non-Swedish
      // branch unless Sweden's code is also null.
      if(!Objects.equals(userProfile.getCountryCode(), DocumentType.SWEDEN.getCountryCode())) {
         TextView label = (TextView)this.findCachedView(ViewIds.my_id_info_label_subtitle1);
         label.setText(MediaSessionCompat.getString(R.string.myId_qrInfoScreen_subtitle_2));
         label = (TextView)this.findCachedView(ViewIds.my_id_info_label_description2);
         label.setText(MediaSessionCompat.getString(R.string.myId_qrInfoScreen_description_3));
         label = (TextView)this.findCachedView(ViewIds.my_id_info_label_subtitle2);
         label.setText(MediaSessionCompat.getString(R.string.myId_qrInfoScreen_subtitle_3));
         label = (TextView)this.findCachedView(ViewIds.my_id_info_label_description3);
         label.setText(MediaSessionCompat.getString(R.string.myId_qrInfoScreen_description_4));
         label = (TextView)this.findCachedView(ViewIds.my_id_info_label_subtitle3);
         // 8 is View.GONE, so the label is removed from the layout and takes no space, rather than
         // just being invisible.
         label.setVisibility(8);
         label = (TextView)this.findCachedView(ViewIds.my_id_info_label_description4);
         label.setVisibility(8);
      }

   }

   public MyIdInfoActivity() {
      FeidApplication application = FeidApplication.getInstance();
      this.navigator = application.getIntentFactory();
      application = FeidApplication.getInstance();
      this.userSession = application.getConfigManager();
   }

   @Override
   public int getButtonLabelRes() {
      return R.string.btn_continue;
   }

   @Override
   public int getContentLayoutRes() {
      return R.layout.content_my_id_info;
   }

   @Override
   public void onNextPressed() {
      UserProfile profile = this.userSession.getUserProfile();
      // The flag is written only while it is still true, so saveConfig runs on the first visit and
      // later presses skip the save.
      if(profile.isFirstMyIdVisit()) {
         profile.setFirstMyIdVisit(false);
         this.userSession.saveConfig(profile);
      }

      // The route uses the same Sweden test as onCreate: Swedish users go to the MyId menu, and
      // everyone else goes to the peer-to-peer screen.
      Intent intent = this.navigator.createIntent(Objects.equals(profile.getCountryCode(), DocumentType.SWEDEN.getCountryCode()) ? ScreenRoute.MY_ID_MENU_ACTIVITY : ScreenRoute.MY_ID_PEER_TO_PEER_ACTIVITY);
      this.startActivity(intent);
      // Finishing removes the info screen from the back stack, so pressing back on the next screen
      // does not return here.
      this.finish();
   }

   // Looks up a view by id once and keeps it for later calls
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A missing view is stored as null and read back as null, so ids that are not in the layout
      // are looked up again on each call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public ToolbarDropdownFragment createToolbar() {
      ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
      UserProfile userProfile = this.userSession.getUserProfile();
      toolbarBuilder.setLogotype(userProfile.getAccountStatus());
      toolbarBuilder.setCloseOnBack();
      ToolbarDropdownFragment builtToolbar = toolbarBuilder.build();
      // Kept in the inherited toolbar field as well as returned to the caller.
      this.toolbar = builtToolbar;
      return builtToolbar;
   }
}
