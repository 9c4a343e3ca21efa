/*
 * Lets a user who already has an account choose between restoring it and adding this device.
 * Either button records the choice as the restore flag in the saved config and then opens
 * AcceptConsentActivity with the matching FlowMode under its EXTRA_MODE key. Back goes to
 * ChooseCountryActivity instead of the previous task entry, because that screen finished itself
 * when it opened this one.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Pair;
import android.view.View;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.FlowMode;
import app.core2.ScreenRoute;
import app.core2.UserProfile;

public final class AlreadyUserActivity extends ToolbarActivity {

    private final ConfigManager configManager;
    private final IntentFactory navigator;

    /**
     * Add-device clears the restore flag and starts the consent screen in ADD_NEW_DEVICE_MODE.
     * That mode makes AcceptConsentActivity use its generic toolbar and continue to the new-device
     * info screen.
     */
    public static final void onAddDeviceClick(final AlreadyUserActivity activity) {
        final FeidApplication application = FeidApplication.getInstance();
        application.getAnalytics().track(AnalyticsEvent.ALREADY_USER_ADD_DEVICE_BUTTON_CLICK);
        activity.setRestoreFlag(false);
        activity.startNewActivity(ScreenRoute.ACCEPT_CONSENT_ACTIVITY, false, new Pair<>(AcceptConsentActivity.EXTRA_MODE, FlowMode.ADD_NEW_DEVICE_MODE));
    }

    /**
     * Restore sets the restore flag and starts the consent screen in RESTORE_MODE, which later
     * leads to email registration.
     */
    public static final void onRestoreClick(final AlreadyUserActivity activity) {
        final FeidApplication application = FeidApplication.getInstance();
        application.getAnalytics().track(AnalyticsEvent.ALREADY_USER_RESTORE_BUTTON_CLICK);
        activity.setRestoreFlag(true);
        activity.startNewActivity(ScreenRoute.ACCEPT_CONSENT_ACTIVITY, false, new Pair<>(AcceptConsentActivity.EXTRA_MODE, FlowMode.RESTORE_MODE));
    }

    public AlreadyUserActivity() {
        this.configManager = FeidApplication.getInstance().getConfigManager();
        this.navigator = FeidApplication.getInstance().getIntentFactory();
    }

    /**
     * Reads the current config, changes only the restore mode and saves the whole object back, so
     * the other settings it holds are written back as they were read.
     */
    private final void setRestoreFlag(final boolean restore) {
        final UserProfile config = this.configManager.getConfig();
        config.setRestoreMode(restore);
        this.configManager.saveConfig(config);
    }

    @Override
    public void onBackPressed() {
        // Opens the country screen again explicitly, because ChooseCountryActivity called finish
        // when it launched this one.
        this.startActivity(this.navigator.createIntent(ScreenRoute.CHOOSE_COUNTRY_ACTIVITY));
        this.finishAfterTransition();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_already_user);
        // Index 0 is the restore button and index 1 is the add-device button, matching the cases
        // in ButtonClickListener.
        this.findViewById(R.id.alreadyUser_restore).setOnClickListener(new ButtonClickListener(0, this));
        this.findViewById(R.id.alreadyUser_addDevice).setOnClickListener(new ButtonClickListener(1, this));
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        final ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_restore_or_add_device));
        builder.setCloseOnBack();
        // The info entry opens the getting-started FAQ link from string resources in a web view.
        builder.setInfo(MediaSessionCompat.getString(R.string.header_label_button_restore_or_add_device), new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                AlreadyUserActivity.this.openWebView(MediaSessionCompat.getString(R.string.externalLink_faq_getStarted));
            }
        });
        builder.setContactSupport();
        builder.setHeaderLines(MediaSessionCompat.getString(R.string.header_label_title_restore_or_add_device), MediaSessionCompat.getString(R.string.header_label_description_restore_or_add_device));
        final ToolbarDropdownFragment toolbar = builder.build();
        this.toolbar = toolbar;
        return toolbar;
    }

    /**
     * An index outside 0 and 1 falls out of the switch to the throw below.
     */
    public final class ButtonClickListener implements View.OnClickListener {

        private final int index;
        private final Object owner;

        @Override
        public final void onClick(final View view) {
            switch (this.index) {
                case 0: {
                    AlreadyUserActivity.onRestoreClick((AlreadyUserActivity) this.owner);
                    return;
                }
                case 1: {
                    AlreadyUserActivity.onAddDeviceClick((AlreadyUserActivity) this.owner);
                    return;
                }
            }
            throw null;
        }

        private ButtonClickListener(final int index, final Object owner) {
            this.index = index;
            this.owner = owner;
        }

    }
}
