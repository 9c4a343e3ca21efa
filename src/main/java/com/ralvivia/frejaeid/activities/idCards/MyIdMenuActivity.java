/*
 * Builds the MyId menu by inflating one row per option into a vertical container. Two rows are
 * always added: identify yourself and person-to-person ID. A third plus-check row is added only
 * when the country provider marks the user's country as premium and the account status is
 * EXTENDED. Opening the menu logs an analytics event, pressing back opens the transactions screen,
 * and the toolbar logo follows the account status.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AccountStatus;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class MyIdMenuActivity extends ToolbarActivity {

   private final ConfigManager userSession;
   private final CountryProvider menuFeatures;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_id_menu);
      // Rows appear in the order of these calls, because addMenuItem appends each one to the end
      // of the container.
      this.addMenuItem(MediaSessionCompat.getString(R.string.myId_menu_item_1_title), MediaSessionCompat.getString(R.string.myId_menu_item_1_description), R.drawable.my_id_menu_item_identify, new MyIdSsnClickListener(this), R.id.personalEidMenu_identifyYourself);
      this.addMenuItem(MediaSessionCompat.getString(R.string.myId_menu_item_2_title), MediaSessionCompat.getString(R.string.myId_menu_item_2_description), R.drawable.my_id_menu_item_peer_to_peer, new MyIdPeerToPeerClickListener(this), R.id.personalEidMenu_personToPersonId);
      CountryProvider countryProvider = this.menuFeatures;
      UserProfile userProfile = this.userSession.getUserProfile();
      // Both tests must pass for the plus-check row: a premium country with any status other than
      // EXTENDED gets only the two basic rows.
      if(countryProvider.isPremium(userProfile.getCountryCode())) {
         userProfile = this.userSession.getUserProfile();
         if(userProfile.getAccountStatus() == AccountStatus.EXTENDED) {
            this.addMenuItem(MediaSessionCompat.getString(R.string.myId_menu_item_3_title), MediaSessionCompat.getString(R.string.myId_menu_item_3_description), R.drawable.my_id_menu_item_get_plus_check, new MyIdPlusInfoClickListener(this), R.id.personalEidMenu_plusIdCheck);
         }
      }

      FeidApplication application = FeidApplication.getInstance();
      // Logged after the rows are built, so it runs once for each creation of the activity.
      application.getAnalytics().logEvent(AnalyticsEvent.MY_ID_MENU_OPENED);
   }

   public MyIdMenuActivity() {
      FeidApplication application = FeidApplication.getInstance();
      this.userSession = application.getConfigManager();
      application = FeidApplication.getInstance();
      this.menuFeatures = application.getCountryProvider();
   }

   /**
    * Inflates one row from my_id_menu_item and fills in its title, description and icon. It then
    * gives the row the supplied id and click listener and appends it to the container, which is
    * looked up again on every call. Passing false for attachToRoot lets the parent supply layout
    * params without attaching the row, because addView attaches it at the end.
    */
   private final void addMenuItem(String title, String description, int drawableId, View.OnClickListener listener, int id) {
      LinearLayout layout = this.findViewById(R.id.my_id_menu_items_layout);
      LayoutInflater inflater = LayoutInflater.from(this);
      View menuItemView = inflater.inflate(R.layout.my_id_menu_item, layout, false);
      // The cast requires the root of my_id_menu_item to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      RelativeLayout menuItem = (RelativeLayout)menuItemView;
      // The id from the caller replaces the inflated one, so each row can be found by its own
      // R.id.
      menuItem.setId(id);
      TextView titleTextView = menuItem.findViewById(ViewIds.my_id_menu_item_title);
      titleTextView.setText(title);
      titleTextView = menuItem.findViewById(ViewIds.my_id_menu_item_description);
      titleTextView.setText(description);
      ImageView imageView = menuItem.findViewById(ViewIds.my_id_menu_item_img);
      imageView.setImageResource(drawableId);
      menuItem.setOnClickListener(listener);
      layout.addView(menuItem);
   }

   @Override
   public void onBackPressed() {
      // Back does not run the default finish; it goes to the transactions screen through
      // openTransactions.
      this.openTransactions();
   }

   @Override
   public ToolbarDropdownFragment createToolbar() {
      ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
      UserProfile userProfile = this.userSession.getUserProfile();
      toolbarBuilder.setLogotype(userProfile.getAccountStatus());
      // setCloseOnBack is applied to the toolbar, which is separate from the system back handling
      // in onBackPressed.
      toolbarBuilder.setCloseOnBack();
      ToolbarDropdownFragment builtToolbar = toolbarBuilder.build();
      this.toolbar = builtToolbar;
      return builtToolbar;
   }
}
