/*
 * Info screen shown before the selfie step. It gives InfoActivity its content layout and
 * continue-button label, tracks analytics for the continue and back presses, and opens the selfie
 * screen on continue. It also builds a toolbar whose header depends on whether the configuration
 * is Swedish.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.ScreenRoute;

public final class TakeAvatarPhotoInfoActivity extends InfoActivity {
    /**
     * Both helpers come from the application singleton when the activity is constructed, so the
     * application must be set up before this activity is created.
     */
    private final IntentFactory intentFactory;
    private final ConfigManager configManager;

    public TakeAvatarPhotoInfoActivity() {
        intentFactory = FeidApplication.getInstance().getIntentFactory();
        configManager = FeidApplication.getInstance().getConfigManager();
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_take_avatar_photo_info;
    }

    @Override
    public void onNextPressed() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.TAKE_AVATAR_INFO_BUTTON_CONTINUE_CLICK);
        // The event is tracked before the selfie screen starts; this method does not finish the
        // activity, so it can remain beneath the selfie screen.
        startActivity(intentFactory.createIntent(ScreenRoute.SELFIE_ACTIVITY));
    }

    @Override
    public void onBackPressed() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.TAKE_AVATAR_INFO_BACK_BUTTON_CLICK);
        // Tracked before super, so the click is logged even if the base class closes the screen.
        super.onBackPressed();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setupNavigation();
        builder.setupHeader();
        // The Swedish configuration gets the account-status title, a content block passed with
        // false and the selfie progress step; any other configuration gets the adding-data title
        // and two header lines, with no progress step.
        if (configManager.isSweden()) {
            builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            builder.setContent(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
            builder.setProgressStep(UserRegistrationStep.BASIC_TO_EXTENDED_TAKE_SELFIE_PHOTO);
        } else {
            builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
            builder.setHeaderLines(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data));
        }
        // The toolbar is stored in the inherited toolbar field as well as returned.
        toolbar = builder.build();
        return toolbar;
    }
}
