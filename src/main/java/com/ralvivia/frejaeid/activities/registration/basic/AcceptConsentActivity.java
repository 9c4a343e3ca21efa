/*
 * Runs the consent step shared by new registration, restore and add-device. The caller passes the
 * mode as a serializable extra under EXTRA_MODE, and onCreate reads it into flowMode. That mode
 * then picks the toolbar content and the screen that onNextPressed opens. The accept button stays
 * disabled until both the terms switch and the privacy switch are on, and onResume turns both off
 * again. The two link texts open the privacy policy or the terms for the country code in the saved
 * config, and every tap is reported to analytics.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.AddressRepository;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.FlowMode;
import app.core2.HeaderLabel;
import app.core2.ScreenRoute;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class AcceptConsentActivity extends InfoActivity {

    /**
     * Intent extra key for the FlowMode. ChooseCountryActivity and AlreadyUserActivity both use
     * this constant when starting this screen, so it must be the same on both sides.
     */
    public static final String EXTRA_MODE = AcceptConsentActivity.class.getSimpleName() + NativeBridge.___78(21138);
    private final ConfigManager configManager;
    private final AddressRepository linkProvider;
    /**
     * Stays null if the starting intent has no EXTRA_MODE; in that case onNextPressed does nothing
     * and createToolbar falls to its register title.
     */
    private FlowMode flowMode;
    /**
     * Counts every change of the terms switch, both on and off, since the last onResume.
     */
    private int clickCount;
    /**
     * Created lazily by findViewCached and maps an autoboxed view id to the View found for it.
     */
    private HashMap viewCache;

    public AcceptConsentActivity() {
        this.configManager = FeidApplication.getInstance().getConfigManager();
        this.linkProvider = FeidApplication.getInstance().getAddressRepository();
    }

    /**
     * These static helpers let the ToggleListener and LinkClickListener classes below reach the
     * activity's button, links and counter through their owner reference.
     */
    public static final void disableAcceptButton(final AcceptConsentActivity activity) {
        activity.getNextButton().setEnabled(false);
    }

    public static final void enableAcceptButton(final AcceptConsentActivity activity) {
        activity.getNextButton().setEnabled(true);
    }

    public static final void openPrivacyPolicy(final AcceptConsentActivity activity) {
        // The URL depends on the country code that ChooseCountryActivity saved into the config, so
        // that choice decides which policy version is shown.
        final AddressRepository links = activity.linkProvider;
        final UserProfile config = activity.configManager.getConfig();
        activity.openWebView(links.getPrivacyPolicyUrl(config.getCountryCode()));
    }

    public static final void openTermsAndConditions(final AcceptConsentActivity activity) {
        final AddressRepository links = activity.linkProvider;
        final UserProfile config = activity.configManager.getConfig();
        activity.openWebView(links.getTermsUrl(config.getCountryCode()));
    }

    public static final int getClickCount(final AcceptConsentActivity activity) {
        return activity.clickCount;
    }

    public static final void setClickCount(final AcceptConsentActivity activity, final int count) {
        activity.clickCount = count;
    }

    @Override
    public void onNextPressed() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.ACCEPT_CONSENT_ACCEPT_BUTTON_CLICK);
        // The mode is read into a local before the switch, and a null mode is skipped, because
        // switching on a null enum would throw. Registration and restore both continue to email
        // registration, and add-device goes to the new-device info screen.
        final FlowMode mode = this.flowMode;
        if (mode != null) {
            switch (mode) {
                case REGISTRATION_MODE:
                case RESTORE_MODE:
                    this.startNewActivity(ScreenRoute.REGISTER_EMAIL_ACTIVITY, false);
                    break;
                case ADD_NEW_DEVICE_MODE:
                    this.startNewActivity(ScreenRoute.NEW_DEVICE_INFO_ACTIVITY, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder;
        // Swedish users, outside add-device mode, get the Sweden dropdown plus a registration step
        // indicator and header label. All other cases share the generic branch below.
        if (this.flowMode != FlowMode.ADD_NEW_DEVICE_MODE && this.configManager.isSwedishUser()) {
            builder = new ToolbarDropdownFragment.Builder(this);
            builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            builder.setDropdownContent(View.inflate(this, R.layout.dropdown_content_accept_consent_sweden, null));
            builder.setCloseOnBack();
            builder.setRegistrationStep(UserRegistrationStep.INSTALL_TO_BASIC_REGISTER_EMAIL);
            builder.setHeaderLabel(HeaderLabel.ACCEPT_CONSENT_HEADER.getId());
            final ToolbarDropdownFragment toolbar = builder.build();
            this.toolbar = toolbar;
            return toolbar;
        }
        builder = new ToolbarDropdownFragment.Builder(this);
        final String title;
        // The title follows the mode: add-device gives the adding-device label, restore the
        // restore label, and anything else, including a null mode, the register label.
        if (this.flowMode == FlowMode.ADD_NEW_DEVICE_MODE) {
            title = MediaSessionCompat.getString(R.string.header_label_status_adding_device);
        } else if (this.flowMode == FlowMode.RESTORE_MODE) {
            title = MediaSessionCompat.getString(R.string.header_label_status_restore);
        } else {
            title = MediaSessionCompat.getString(R.string.header_label_status_register);
        }
        builder.setTitle(title);
        builder.setDropdownContent(View.inflate(this, R.layout.dropdown_content_accept_consent_others, null));
        builder.setCloseOnBack();
        final ToolbarDropdownFragment toolbar = builder.build();
        // The built toolbar is also kept in the inherited toolbar field, as in the Swedish branch
        // above.
        this.toolbar = toolbar;
        return toolbar;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.acceptConsent_btn_accept;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_accept_consent;
    }

    // Looks a view up once and caches it by id.
    public View findViewCached(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A lookup that returns null is stored as null and fails this check again, so an id
        // missing from the layout is searched for on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The mode must be read here, after super.onCreate; a missing extra leaves it null.
        this.flowMode = (FlowMode) this.getIntent().getSerializableExtra(EXTRA_MODE);
        // Both switches start off, so the button starts disabled to match the enable rule in
        // ToggleListener.
        this.getNextButton().setEnabled(false);
        ((TextView) this.findViewCached(ViewIds.acceptConsent_toggle_link_privacyPolicy))
                .setOnClickListener(new LinkClickListener(0, this));
        ((TextView) this.findViewCached(ViewIds.acceptConsent_toggle_link_termsAndConditions))
                .setOnClickListener(new LinkClickListener(1, this));
        ((Switch) this.findViewCached(ViewIds.acceptConsent_toggle_btn_termsAndConditions))
                .setOnCheckedChangeListener(new ToggleListener(0, this));
        ((Switch) this.findViewCached(ViewIds.acceptConsent_toggle_btn_privacyPolicy))
                .setOnCheckedChangeListener(new ToggleListener(1, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter is cleared before the switches are reset. setChecked fires the listener only
        // when the state really changes, so a terms switch that was on adds one to the fresh
        // count, and either reset also disables the button.
        this.clickCount = 0;
        ((Switch) this.findViewCached(ViewIds.acceptConsent_toggle_btn_termsAndConditions)).setChecked(false);
        ((Switch) this.findViewCached(ViewIds.acceptConsent_toggle_btn_privacyPolicy)).setChecked(false);
    }

    /**
     * One class serves both switches. Index 0 is wired to the terms switch and index 1 to the
     * privacy switch, which is the reverse of LinkClickListener's numbering.
     */
    public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

        private final int index;
        private final Object owner;

        @Override
        public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            switch (this.index) {
                case 0: {
                    final AcceptConsentActivity counted = (AcceptConsentActivity) this.owner;
                    // Counting runs before the enable check and does not depend on isChecked, so
                    // on, off, on, off, on, off makes six and reaches the check below.
                    AcceptConsentActivity.setClickCount(counted, AcceptConsentActivity.getClickCount(counted) + 1);
                    // Every sixth toggle of the terms switch opens the test mode screen.
                    if (AcceptConsentActivity.getClickCount((AcceptConsentActivity) this.owner) % 6 == 0) {
                        ((AcceptConsentActivity) this.owner).startNewActivity(ScreenRoute.TEST_MODE_ACTIVITY, false);
                    }
                    final AcceptConsentActivity activity = (AcceptConsentActivity) this.owner;
                    // The button turns on only when the other switch is already on. For example,
                    // with privacy off, turning terms on leaves the button disabled; turning
                    // privacy on next finds terms checked and enables it.
                    if (isChecked) {
                        final View privacySwitch = activity.findViewCached(ViewIds.acceptConsent_toggle_btn_privacyPolicy);
                        if (((Switch) privacySwitch).isChecked()) {
                            AcceptConsentActivity.enableAcceptButton((AcceptConsentActivity) this.owner);
                        }
                        return;
                    }
                    // Turning either switch off disables the button whatever state the other
                    // switch is in.
                    AcceptConsentActivity.disableAcceptButton(activity);
                    return;
                }
                case 1: {
                    final AcceptConsentActivity activity = (AcceptConsentActivity) this.owner;
                    if (isChecked) {
                        final View termsSwitch = activity.findViewCached(ViewIds.acceptConsent_toggle_btn_termsAndConditions);
                        if (((Switch) termsSwitch).isChecked()) {
                            AcceptConsentActivity.enableAcceptButton((AcceptConsentActivity) this.owner);
                        }
                        return;
                    }
                    AcceptConsentActivity.disableAcceptButton(activity);
                    return;
                }

                default:
                    throw null;
            }
        }

        private ToggleListener(final int index, final Object owner) {
            this.index = index;
            this.owner = owner;
        }

    }

    /**
     * Index 0 handles the privacy-policy link and index 1 the terms link. Each click is tracked
     * first and then opens its page in a web view.
     */
    public final class LinkClickListener implements View.OnClickListener {

        private final int index;
        private final Object owner;

        @Override
        public final void onClick(final View view) {
            switch (this.index) {
                case 0: {
                    final FeidApplication application = FeidApplication.getInstance();
                    application.getAnalytics().track(AnalyticsEvent.ACCEPT_CONSENT_PRIVACY_POLICY_LINK_CLICK);
                    AcceptConsentActivity.openPrivacyPolicy((AcceptConsentActivity) this.owner);
                    return;
                }
                case 1: {
                    final FeidApplication application = FeidApplication.getInstance();
                    application.getAnalytics().track(AnalyticsEvent.ACCEPT_CONSENT_TERMS_AND_CONDITIONS_LINK_CLICK);
                    AcceptConsentActivity.openTermsAndConditions((AcceptConsentActivity) this.owner);
                    return;
                }

                default:
                    throw null;
            }
        }

        private LinkClickListener(final int index, final Object owner) {
            this.index = index;
            this.owner = owner;
        }

    }
}
