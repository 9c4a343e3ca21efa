/*
 * Manages the dropdown toolbar fragment placed over an activity's content and rebuilds it to match
 * the account status or a failed upgrade or verification. On each start it asks the subclass for a
 * toolbar, moves the first child of the content container below it, and swaps the fragment in.
 * Every later rebuild goes through a ToolbarDropdownFragment.Builder, stores the result in the
 * shared toolbar field and calls showToolbar. The isSweden flag from the config manager chooses
 * between a variant with a content block and a registration step and a simpler one with header
 * lines. Back presses first collapse an open dropdown.
 */
package com.ralvivia.frejaeid.activities.general;

import android.view.ViewGroup;

import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AccountStatus;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.ScreenRoute;

public abstract class ToolbarActivity extends BaseActivity {
    /**
     * Current toolbar fragment. It is null until onStart or a header rebuild runs, and
     * onBackPressed, applyToolbarMargin and showAdditionalInfo dereference it, so one of those
     * must have run first.
     */
    public ToolbarDropdownFragment toolbar;
    /**
     * Read once from the application singleton when the activity object is constructed; this class
     * uses only its isSweden flag.
     */
    private ConfigManager accountState = FeidApplication.getInstance().getConfigManager();

    /**
     * Picks a toolbar variant from the status enum's ordinal, values 1 through 5; any other
     * ordinal builds nothing and re-shows the current toolbar. Each variant copies the old
     * toolbar's expanded state and coachmark id, so a rebuild does not collapse an open dropdown
     * or lose the coachmark. showCloseItem adds close-on-back. For example, ordinal 2 with
     * isSweden true gives the verifying-data title, content set through setContentWithCheck, and
     * the applied-for-extended registration step.
     */
    public void updateHeaderState(AccountStatus headerAccountStatus, boolean showCloseItem) {
        switch (headerAccountStatus.ordinal()) {
            case 1:
                ToolbarDropdownFragment.Builder basicStatusBuilder = new ToolbarDropdownFragment.Builder(this);
                basicStatusBuilder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
                basicStatusBuilder.setCoachmarkId(this.toolbar == null ? null : this.toolbar.getCoachmarkId());
                basicStatusBuilder.setContactSupport();
                // The Sweden variant fills a titled content block, a registration step and a
                // my-pages action button. Otherwise the logo drawable and two header lines are
                // shown, with the my-pages callback passed to setInfo.
                if (this.accountState.isSweden()) {
                    basicStatusBuilder.setTitle(getString(R.string.header_label_status_account_status));
                    basicStatusBuilder.setContent(getString(R.string.header_label_title_basic_state), getString(R.string.header_label_description_basic_state), false);
                    basicStatusBuilder.setRegistrationStep(UserRegistrationStep.BASIC_COMPLETED);
                    basicStatusBuilder.setAction(getString(R.string.header_label_mypages_button_basic_state_android), view -> openMyPages());
                } else {
                    basicStatusBuilder.setLogotypeRes(R.drawable.img_frejaeid_logo);
                    basicStatusBuilder.setHeaderLines(getString(R.string.header_label_title_basic_state), getString(R.string.header_label_description_basic_state));
                    basicStatusBuilder.setInfo(getString(R.string.header_label_mypages_button_basic_state_android), view -> openMyPages());
                }
                if (showCloseItem) {
                    basicStatusBuilder.setCloseOnBack();
                }
                this.toolbar = basicStatusBuilder.build();
                break;
            case 2:
                ToolbarDropdownFragment.Builder vettingStatusBuilder = new ToolbarDropdownFragment.Builder(this);
                vettingStatusBuilder.setTitle(getString(R.string.header_label_status_verifying_data));
                vettingStatusBuilder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
                vettingStatusBuilder.setCoachmarkId(this.toolbar == null ? null : this.toolbar.getCoachmarkId());
                vettingStatusBuilder.setContactSupport();
                if (this.accountState.isSweden()) {
                    vettingStatusBuilder.setContentWithCheck(getString(R.string.header_label_title_verifying_data), getString(R.string.header_label_description_verifying_data), true, true);
                    vettingStatusBuilder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_APPLIED_FOR_EXTENDED);
                } else {
                    vettingStatusBuilder.setHeaderLines(getString(R.string.header_label_title_verifying_data), getString(R.string.header_label_description_verifying_data));
                }
                if (showCloseItem) {
                    vettingStatusBuilder.setCloseOnBack();
                }
                this.toolbar = vettingStatusBuilder.build();
                break;
            case 3:
                ToolbarDropdownFragment.Builder pendingBuilder = new ToolbarDropdownFragment.Builder(this);
                pendingBuilder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
                pendingBuilder.setCoachmarkId(this.toolbar == null ? null : this.toolbar.getCoachmarkId());
                pendingBuilder.setContactSupport();
                if (this.accountState.isSweden()) {
                    pendingBuilder.setTitle(getString(R.string.header_label_status_account_status));
                    pendingBuilder.setContent(getString(R.string.header_label_title_extended_state), getString(R.string.header_label_description_extended_state), false);
                    pendingBuilder.setRegistrationStep(UserRegistrationStep.EXTENDED_COMPLETED);
                } else {
                    pendingBuilder.setLogotypeRes(R.drawable.img_frejaeid_logo);
                    pendingBuilder.setHeaderLines(getString(R.string.header_label_title_extended_state), getString(R.string.header_label_description_extended_state));
                }
                if (showCloseItem) {
                    pendingBuilder.setCloseOnBack();
                }
                this.toolbar = pendingBuilder.build();
                break;
            case 4:
                ToolbarDropdownFragment.Builder plusVettingStatusBuilder = new ToolbarDropdownFragment.Builder(this);
                plusVettingStatusBuilder.setTitle(getString(R.string.header_label_status_verifying_data));
                plusVettingStatusBuilder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
                plusVettingStatusBuilder.setCoachmarkId(this.toolbar == null ? null : this.toolbar.getCoachmarkId());
                plusVettingStatusBuilder.setContactSupport();
                if (this.accountState.isSweden()) {
                    plusVettingStatusBuilder.setContentWithCheck(getString(R.string.header_label_title_vetting_confirmed_state), getString(R.string.header_label_description_vetting_confirmed_state), true, true);
                    plusVettingStatusBuilder.setRegistrationStep(UserRegistrationStep.EXTENDED_TO_PLUS_VETTING_CONFIRMED);
                } else {
                    plusVettingStatusBuilder.setHeaderLines(getString(R.string.header_label_title_vetting_confirmed_state), getString(R.string.header_label_description_vetting_confirmed_state));
                }
                if (showCloseItem) {
                    plusVettingStatusBuilder.setCloseOnBack();
                }
                this.toolbar = plusVettingStatusBuilder.build();
                break;
            // Ordinal 5 has no country split: it always uses the plus logo and the plus header
            // lines.
            case 5:
                ToolbarDropdownFragment.Builder plusStatusBuilder = new ToolbarDropdownFragment.Builder(this);
                plusStatusBuilder.setLogotypeRes(R.drawable.img_frejaeid_logo_plus);
                plusStatusBuilder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
                plusStatusBuilder.setCoachmarkId(this.toolbar == null ? null : this.toolbar.getCoachmarkId());
                plusStatusBuilder.setHeaderLines(getString(R.string.header_label_title_plus_state), getString(R.string.header_label_description_plus_state));
                plusStatusBuilder.setContactSupport();
                if (showCloseItem) {
                    plusStatusBuilder.setCloseOnBack();
                }
                this.toolbar = plusStatusBuilder.build();
                break;
        }
        // Runs after every case, including unmatched ordinals, so the fragment is replaced even
        // when nothing was rebuilt.
        showToolbar(this.toolbar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The container is found by a fixed id; showToolbar repeats the same lookup to get the id
        // the fragment is placed into.
        ViewGroup container = (ViewGroup) findViewById(16908290);
        // Order matters here. applyToolbarMargin reads the new toolbar's progress-bar state, so
        // createToolbar must assign it first, and the fragment is swapped in only after the
        // content has been moved down.
        this.toolbar = createToolbar();
        applyToolbarMargin(container);
        showToolbar(this.toolbar);
    }

    /**
     * Subclasses return true to size the offset with the fits-system-window toolbar dimension
     * instead of the plain toolbar height.
     */
    public boolean usesSystemWindowInsets() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an expanded dropdown; the default back handling runs only
        // when collapseIfExpanded returns false.
        if (!this.toolbar.collapseIfExpanded()) {
            super.onBackPressed();
        }
    }

    /**
     * Assigns, rather than adds to, the top margin of the container's first child, so repeated
     * calls give the same result. The height dimension depends on usesSystemWindowInsets, and two
     * grid_1x units are added while the toolbar shows its progress bar. With a 56px toolbar and an
     * 8px grid, that is 56 + 8 + 8 = 72px. The cast assumes this child carries margin layout
     * params.
     */
    public void applyToolbarMargin(ViewGroup container) {
        int toolbarHeight = getResources().getDimensionPixelSize(usesSystemWindowInsets() ? R.dimen.toolbar_height_fits_system_window : R.dimen.toolbar_height);
        int progressViewHeight = 0;
        if (this.toolbar.isProgressBarShown()) {
            progressViewHeight = getResources().getDimensionPixelSize(R.dimen.grid_1x) + getResources().getDimensionPixelSize(R.dimen.grid_1x);
        }
        ((ViewGroup.MarginLayoutParams) container.getChildAt(0).getLayoutParams()).topMargin = toolbarHeight + progressViewHeight;
    }

    /**
     * Called by onStart on every start. Implementations build the fragment and may also store it
     * in the toolbar field.
     */
    public abstract ToolbarDropdownFragment createToolbar();

    /**
     * The analytics event is logged before the expand call, so it is recorded even when the
     * dropdown was already open.
     */
    public void showAdditionalInfo() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.ADDITIONAL_INFO_SHOWN);
        this.toolbar.expandIfCollapsed();
    }

    /**
     * Stores the fragment as current and replaces the fragment in the content container under
     * ToolbarDropdownFragment.TAG. commit schedules the transaction, so the swap happens only when
     * the fragment manager runs it.
     */
    public void showToolbar(ToolbarDropdownFragment newToolbar) {
        this.toolbar = newToolbar;
        ViewGroup container = (ViewGroup) findViewById(16908290);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container.getId(), newToolbar, ToolbarDropdownFragment.TAG);
        transaction.commit();
    }

    /**
     * Failure headers keep the old toolbar's expanded state but, unlike updateHeaderState, not its
     * coachmark id, and they add no close-on-back item.
     */
    public void showPlusUpgradeFailed() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_plus_upgrade_unsuccessful));
        builder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
        builder.setContactSupport();
        // In the Sweden variant, the registration step shown is the basic-completed step.
        if (this.accountState.isSweden()) {
            builder.setContent(getString(R.string.header_label_title_plus_upgrade_unsuccessful), getString(R.string.header_label_description_plus_upgrade_unsuccessful), true);
            builder.setRegistrationStep(UserRegistrationStep.BASIC_COMPLETED);
        } else {
            builder.setHeaderLines(getString(R.string.header_label_title_plus_upgrade_unsuccessful), getString(R.string.header_label_description_plus_upgrade_unsuccessful));
        }
        this.toolbar = builder.build();
        showToolbar(this.toolbar);
    }

    /**
     * Same structure as showPlusUpgradeFailed, but the title line and registration step are those
     * of the extended state; only the description marks the failure.
     */
    public void showPlusUpgradeFailedExtended() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_plus_upgrade_unsuccessful));
        builder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
        builder.setContactSupport();
        if (this.accountState.isSweden()) {
            builder.setContent(getString(R.string.header_label_title_extended_state), getString(R.string.header_label_description_plus_upgrade_unsuccessful), true);
            builder.setRegistrationStep(UserRegistrationStep.EXTENDED_COMPLETED);
        } else {
            builder.setHeaderLines(getString(R.string.header_label_title_extended_state), getString(R.string.header_label_description_plus_upgrade_unsuccessful));
        }
        this.toolbar = builder.build();
        showToolbar(this.toolbar);
    }

    /**
     * In the Sweden variant, a failed data verification is also shown against the basic-completed
     * registration step.
     */
    public void showDataVerificationFailed() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_data_verification_unsuccessful));
        builder.setStartExpanded(this.toolbar == null ? false : this.toolbar.isDropdownExpanded());
        builder.setContactSupport();
        if (this.accountState.isSweden()) {
            builder.setContent(getString(R.string.header_label_title_data_verification_unsuccessful), getString(R.string.header_label_description_data_verification_unsuccessful), true);
            builder.setRegistrationStep(UserRegistrationStep.BASIC_COMPLETED);
        } else {
            builder.setHeaderLines(getString(R.string.header_label_title_data_verification_unsuccessful), getString(R.string.header_label_description_data_verification_unsuccessful));
        }
        this.toolbar = builder.build();
        showToolbar(this.toolbar);
    }

    /**
     * Shorthand for a header rebuild without the close item.
     */
    public void setHeaderState(AccountStatus headerAccountStatus) {
        updateHeaderState(headerAccountStatus, false);
    }

    /** Opens the user's pages (the profile screen). */
    public void openMyPages() {
        startNewActivity(ScreenRoute.PROFILE_ACTIVITY, false);
    }
}
