/*
 * Lets the user pick a country and then start as a new user or as an existing one. A search field
 * opens and closes a country list that slides in over the screen. Typing filters the list, and
 * choosing an entry puts the country into the field and hides the list again. Both start buttons
 * save the chosen country's code, name and prefix into the config before moving on. The new-user
 * path also clears the restore flag and opens the consent screen in registration mode.
 */
package com.ralvivia.frejaeid.activities.registration.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.CountrySearchField;
import com.ralvivia.frejaeid.customviews.GlobeAnimation;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.Country;
import app.core2.CountryAdapter;
import app.core2.DividerDecoration;
import app.core2.FlowMode;
import app.core2.ScreenRoute;
import app.core2.UserProfile;

/**
 * Acts as the search callback for both the country adapter and the search field, so country picks
 * and text changes both come back here.
 */
public class ChooseCountryActivity extends BaseActivity implements CountryAdapter.SearchCallbacks, CountrySearchField.SearchListener
{
    private final ConfigManager configManager;
    private final CountryProvider countryService;
    private final IntentFactory navigator;
    private final BuildChecks sessionService;
    private Button newUserButton;
    private Button alreadyUserButton;
    private CountrySearchField countrySearchField;
    private RecyclerView countryList;
    private GlobeAnimation listAnimator;

    public ChooseCountryActivity() {
        this.configManager = FeidApplication.getInstance().getConfigManager();
        this.countryService = FeidApplication.getInstance().getCountryProvider();
        this.navigator = FeidApplication.getInstance().getIntentFactory();
        this.sessionService = FeidApplication.getInstance().getBuildChecks();
    }

    /**
     * Returns true when it changed something. If the field is not activated and is focusable in
     * touch mode, it hides the keyboard and activates the field. If the field is activated and not
     * focusable in touch mode, it hides the list and deactivates the field. All other states
     * return false.
     */
    private boolean closeSearchIfOpen() {
        if (this.countrySearchField.isActivated() || !this.countrySearchField.isFocusableInTouchMode()) {
            if (this.countrySearchField.isActivated() && !this.countrySearchField.isFocusableInTouchMode()) {
                this.hideCountryList();
                this.countrySearchField.deactivate();
                return true;
            }
            return false;
        }
        this.hideKeyboard();
        this.countrySearchField.activate();
        return true;
    }

    /**
     * Dereferences the field's country with no null check, so a country must already be chosen.
     * animateButton makes the buttons clickable only when one is.
     */
    private void saveSelectedCountry() {
        final Country country = this.countrySearchField.getCountry();
        final UserProfile config = this.configManager.getConfig();
        config.setCountryCode(country.getCode());
        config.setCountryName(country.getName());
        config.setCountryPrefix(country.getPrefix());
        this.configManager.saveConfig(config);
    }

    /**
     * Static accessors expose the list animator and the build checks through an activity
     * reference.
     */
    public static GlobeAnimation getListAnimator(final ChooseCountryActivity activity) {
        return activity.listAnimator;
    }

    public static GlobeAnimation setListAnimator(final ChooseCountryActivity activity, final GlobeAnimation animator) {
        activity.listAnimator = animator;
        return animator;
    }

    public static BuildChecks getSessionService(final ChooseCountryActivity activity) {
        return activity.sessionService;
    }

    private void animateButton(final Button button, final boolean show) {
        final long duration = this.getResources().getInteger(R.integer.country_list_animation_duration);
        final boolean visible;
        // A button is shown only when show is true and a country is selected. For example, hiding
        // the list with no country chosen still sets alpha to 0 and leaves the button unclickable.
        if (show && this.countrySearchField.getCountry() != null) {
            visible = true;
        } else {
            visible = false;
        }
        final float alpha = visible ? 1.0F : 0.0F;
        button.animate().alpha(alpha).setDuration(duration).start();
        // Clickability changes at once, before the fade finishes, so a fading button cannot be
        // tapped.
        button.setClickable(visible);
    }

    private void animateList(final boolean show) {
        final RelativeLayout parent = (RelativeLayout) this.countryList.getParent();
        // Showing slides the list to its resting place at 0. Hiding moves it down by the parent's
        // bottom coordinate, pushing it out of view.
        final float translation = show ? 0.0F : parent.getBottom();
        this.countryList.animate().translationY(translation).setDuration(this.getResources().getInteger(R.integer.country_list_animation_duration));
    }

    private void hideCountryList() {
        this.animateList(false);
        this.animateButton(this.newUserButton, true);
        this.animateButton(this.alreadyUserButton, true);
        // Visibility becomes GONE right after the slide-out starts, so the list disappears without
        // waiting for the animation.
        this.countryList.setVisibility(8);
    }

    public void showCountryList() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.CHOOSE_COUNTRY_SEARCH_FIELD_FIRST_CLICK);
        // The list is made VISIBLE before it slides in, and both start buttons fade out while it
        // is open.
        this.countryList.setVisibility(0);
        this.animateList(true);
        this.animateButton(this.newUserButton, false);
        this.animateButton(this.alreadyUserButton, false);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_choose_country);
        (this.countryList = (RecyclerView) this.findViewById(R.id.chooseCountry_countryTable)).setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.countryList.setAdapter(new CountryAdapter(this, this.countryService));
        this.countryList.addItemDecoration(new DividerDecoration(this));
        this.countryList.setVisibility(8);
        (this.newUserButton = (Button) this.findViewById(R.id.chooseCountry_btn_newUser)).setOnClickListener(this::onRegisterClick);
        (this.alreadyUserButton = (Button) this.findViewById(R.id.chooseCountry_btn_alreadyUser)).setOnClickListener(this::onAlreadyUserClick);
        (this.countrySearchField = (CountrySearchField) this.findViewById(R.id.chooseCountry_countrySearchField)).setSearchListener(this);
        // The field starts with the country from the device's default locale.
        this.countrySearchField.setCountry(Country.fromCode(java.util.Locale.getDefault().getCountry()));
        final View background = this.findViewById(R.id.chooseCountry_background);
        background.addOnLayoutChangeListener(new ChooseCountryLayoutListener(this, background));
        // Tapping the background runs the same toggle as the back key, and its return value is
        // ignored.
        background.setOnClickListener(clicked -> this.closeSearchIfOpen());
    }

    /**
     * Saves the country first so AlreadyUserActivity and later screens read it from the config.
     * This screen finishes, so back from the next one must recreate it.
     */
    public void onAlreadyUserClick(final View view) {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.CHOOSE_COUNTRY_ALREADY_USER_BUTTON_CLICK);
        this.saveSelectedCountry();
        this.startActivity(this.navigator.createIntent(ScreenRoute.ALREADY_USER_ACTIVITY));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when closeSearchIfOpen changed nothing.
        if (!this.closeSearchIfOpen()) {
            super.onBackPressed();
        }
    }

    /**
     * After the pick, the list and keyboard are hidden. The adapter is then filtered again with a
     * fixed query from NativeBridge, so the next search starts from that filter rather than the
     * last typed text.
     */
    public void onCountrySelected(final Country country) {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.CHOOSE_COUNTRY_SEARCH_FIELD_COUNTRY_SELECTED);
        this.countrySearchField.setCountry(country);
        this.hideCountryList();
        this.hideKeyboard();
        ((CountryAdapter) this.countryList.getAdapter()).getFilter().filter(NativeBridge.___78(12743));
    }

    public void onRegisterClick(final View view) {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.CHOOSE_COUNTRY_REGISTER_BUTTON_CLICK);
        this.saveSelectedCountry();
        final UserProfile config = this.configManager.getConfig();
        // The restore flag is cleared here because this path always means a new registration,
        // whatever AlreadyUserActivity may have saved earlier.
        config.setRestoreMode(false);
        this.configManager.saveConfig(config);
        final FlowMode mode = FlowMode.REGISTRATION_MODE;
        final Intent intent = this.navigator.createIntent(ScreenRoute.ACCEPT_CONSENT_ACTIVITY);
        intent.putExtra(AcceptConsentActivity.EXTRA_MODE, mode);
        // Unlike onAlreadyUserClick this screen is not finished, so back from the consent screen
        // returns here.
        this.startActivity(intent);
    }

    public void onSearchCleared() {
        this.hideKeyboard();
    }

    /**
     * Each text change filters the adapter with the field's current text.
     */
    @Override
    public void onSearchTextChanged() {
        ((CountryAdapter) this.countryList.getAdapter()).getFilter().filter(this.countrySearchField.getText());
    }



}
