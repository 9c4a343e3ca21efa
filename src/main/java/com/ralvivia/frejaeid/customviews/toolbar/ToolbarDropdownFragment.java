/*
 * Builds a screen header from two views: a compact toolbar that stays in place, and a full-screen
 * dropdown panel. The panel slides down when the toolbar's info button, title or logotype is
 * tapped, and slides back up when its own info button is tapped. The nested Builder collects
 * settings and checks in build() that they don't conflict. It then hands itself to the private
 * constructor, which creates and configures both views at once. onCreateView later places the
 * views in the inflated layout, applies test-mode styling and parks the dropdown above the screen
 * unless it starts expanded. The dropdownExpanded flag is shared by the expand and collapse paths
 * and by the public query methods.
 */
package com.ralvivia.frejaeid.customviews.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.ConfigManager;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.expandableComponent.ExpandableComponent;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

public class ToolbarDropdownFragment extends Fragment {

    public static final String TAG = ToolbarDropdownFragment.class.getName();

    /**
     * Both views are created in the constructor, before the fragment is attached, so onCreateView
     * only has to place them and look up their parts.
     */
    private ToolbarView2 toolbar;
    private ToolbarView dropdown;

    private View toolbarBackgroundGradient;
    private ImageView dropdownBackgroundGradient;
    private BaseLottieAnimationView toolbarLottieAnimation;
    private ImageView toolbarDivider;
    private ImageView dropdownDividerTop;
    private ImageView dropdownDividerBottom;

    /**
     * True while the dropdown sits at translation 0; false while it is parked one display height
     * above. It starts from Builder.startExpanded and only expandDropdown and collapseDropdown
     * change it.
     */
    private boolean dropdownExpanded;

    /**
     * Fetched once when the fragment object is created; onCreateView reads its config to decide
     * whether to apply test-mode styling.
     */
    private final ConfigManager appComponent = FeidApplication.getInstance().getConfigManager();

    /**
     * Only build() calls this, so the consistency checks there already hold for the builder passed
     * in.
     */
    private ToolbarDropdownFragment(final Builder builder) {
        dropdownExpanded = builder.startExpanded;
        toolbar = new ToolbarView2(builder.context);
        toolbar.setToolbarBackButtonVisibility(builder.closeOnBack);
        // The lambda calls requireActivity() only when clicked, so it works only while the fragment is attached.
        toolbar.setToolbarBackButtonClickListener(view -> requireActivity().onBackPressed());

        // hasContent means the dropdown has something to show. Only then does the toolbar get a
        // visible info button, with the same expand listener on title and logotype; otherwise the
        // button is hidden and those listeners are cleared.
        if (builder.hasContent) {
            toolbar.showInfoButton(view -> expandDropdown());
        } else {
            toolbar.hideInfoButton();
        }

        // Title and logotype share one slot, and each setter hides the other. build() rejects
        // setting both, so at most one of these two branches runs.
        if (!MediaSessionCompat.isNullOrEmpty(builder.title)) {
            toolbar.setTitleText(builder.title);
        }
        if (builder.logotypeRes != -1) {
            toolbar.setLogotypeDrawable(builder.logotypeRes);
        }
        // The white info icon is set first as the default; either indigo-blue branch below
        // replaces it with the indigo-blue icon.
        toolbar.setToolbarInfoBtnDrawable(R.drawable.icon_status_info_white);

        // setIndigoBlueLogotype sets both the flag and the resource, so the first branch is the
        // usual one. The second runs only when the public flag is set while the resource stays -1.
        // It recolours the back icon, the title text and the info icon, and leaves the logotype
        // image as it is.
        if (builder.indigoBlueLayout && builder.indigoBlueLogotypeRes != -1) {
            toolbar.setIndigoBlueToolbarLayout(builder.indigoBlueLogotypeRes);
        } else if (builder.indigoBlueLayout) {
            toolbar.resetToIndigoBlue();
        }

        // The id is kept on the toolbar, which getCoachmarkId below reads back, and is also set as
        // a view tag there.
        toolbar.setCoachmarkId(builder.coachmarkId);

        if (builder.hideDividers) {
            toolbar.applyCollapsedStyle();
        }

        // The same step object later feeds the dropdown's vertical bar, so both bars show one
        // state.
        if (builder.progressSteps != null) {
            toolbar.setSteps(builder.progressSteps);
        }

        // The dropdown repeats the toolbar's title or logotype.
        dropdown = new ToolbarView(builder.context);

        if (!MediaSessionCompat.isNullOrEmpty(builder.title)) {
            dropdown.setTitleText(builder.title);
        }
        if (builder.logotypeRes != -1) {
            dropdown.setLogotypeDrawable(builder.logotypeRes);
        }
        // Tapping the dropdown's own info button slides it back up and clears dropdownExpanded.
        dropdown.setBtnInfoClickListener(view -> collapseDropdown());

        View dropdownContent = builder.dropdownContent;
        // A caller-supplied view replaces everything configured below: the lines, label/value,
        // action, info, contact support and progress settings are applied only to the default
        // view. build() rejects combining a custom view with lines or label/value content.
        if (dropdownContent == null) { //use default content view
            DropDownContentView content = new DropDownContentView(builder.context);

            // Both strings must pass the non-empty check; if only one is set, this code makes
            // neither line visible.
            if (!MediaSessionCompat.isNullOrEmpty(builder.firstLine) && !MediaSessionCompat.isNullOrEmpty(builder.secondLine)) {
                String firstLine = builder.firstLine;
                String secondLine = builder.secondLine;
                content.rawTextLayout.setVisibility(View.VISIBLE);
                content.headerText = firstLine;
                content.bodyText = secondLine;
                content.headerView.setText(firstLine);
                content.bodyView.setText(secondLine);
            }

            // contentFlag is passed through to the expandable text. contentCheck, which only
            // setContentWithCheck can make true, toggles the component once, so it starts in the
            // other expansion state.
            if (!MediaSessionCompat.isNullOrEmpty(builder.contentLabel) && !MediaSessionCompat.isNullOrEmpty(builder.contentValue)) {
                content.expandableComponent.setVisibility(View.VISIBLE);
                content.expandableComponent.setShortViewContent(builder.contentLabel);
                content.expandableComponent.setExpandableText(builder.contentValue, builder.contentFlag);
                if (builder.contentCheck) {
                    ExpandableComponent.toggleExpansion(content.expandableComponent);
                }
            }

            // With the default view, build() allows an action only together with label/value
            // content, so the button is configured on a component made visible above.
            if (!MediaSessionCompat.isNullOrEmpty(builder.actionText)) {
                content.expandableComponent.configureButton(builder.actionText, builder.actionListener);
            }

            // Both text and listener must be non-null. build() does not check this pair, so an
            // info button with only one of them set is skipped here.
            if (builder.infoText != null && builder.infoListener != null) {
                content.setButton(builder.infoText, builder.infoListener);
            }

            content.setContactSupportVisibility(builder.contactSupportVisible);

            // Each checkpoint title on the vertical bar gets a click handler that is a method of
            // the content view itself.
            if (builder.progressSteps != null) {
                content.userRegistrationStepsVerticalProgressBar.setProgressBar(builder.progressSteps);
                content.userRegistrationStepsVerticalProgressBar.setSetAccountTitleCheckpointHandler(content::onAccountCreatedClick);
                content.userRegistrationStepsVerticalProgressBar.setAddDocumentTitleCheckpointHandler(content::onVerifiedWithDocumentClick);
                content.userRegistrationStepsVerticalProgressBar.setPlusTitleCheckpointHandler(content::onGovernmentApprovedClick);
                content.userRegistrationStepsVerticalProgressBar.setVisibility(View.VISIBLE);
            }

            dropdownContent = content;
        }

        dropdown.setBtnInfoDrawable(R.drawable.icon_exit_info);
        dropdown.setDropdownContent(dropdownContent);
    }

    /**
     * Moves the views made in the constructor into the inflated layout. A view that already has a
     * parent makes addView throw IllegalStateException, so this relies on the previous view
     * hierarchy having released them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_toolbar_dropdown, container, false);

        RelativeLayout layoutToolbar = root.findViewById(R.id.layout_toolbar);
        layoutToolbar.addView(toolbar);

        RelativeLayout layoutDropdown = root.findViewById(R.id.layout_dropdown);
        layoutDropdown.addView(dropdown);

        // Both views contain an id background_gradient, so each lookup goes through its own view.
        // The toolbar's match is a plain View and the dropdown's an ImageView, which is why they
        // are styled with different calls below.
        toolbarBackgroundGradient = toolbar.findViewById(R.id.background_gradient);
        dropdownBackgroundGradient = dropdown.findViewById(R.id.background_gradient);
        toolbarLottieAnimation = toolbar.findViewById(R.id.baseLottieAnimationView_test_background);
        toolbarDivider = toolbar.findViewById(R.id.toolbar_divider);
        dropdownDividerTop = dropdown.findViewById(R.id.dropdown_divider_top);
        dropdownDividerBottom = dropdown.findViewById(R.id.dropdown_divider_bottom);

        // In test mode, both gradients and all three dividers get test-mode drawables and the
        // animation starts. Only the animation's top padding changes, to grid_1_5x; the other
        // three sides keep their current values.
        if (appComponent.getConfig().isTestMode()) {
            toolbarBackgroundGradient.setBackground(getResources().getDrawable(R.drawable.background_gradient_test_mode));
            dropdownBackgroundGradient.setImageDrawable(getResources().getDrawable(R.drawable.background_gradient_test_mode));

            toolbarLottieAnimation.playAnimation();
            toolbarLottieAnimation.setPadding(toolbarLottieAnimation.getPaddingLeft(),
                    MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_1_5x),
                    toolbarLottieAnimation.getPaddingRight(),
                    toolbarLottieAnimation.getPaddingBottom());

            toolbarDivider.setImageDrawable(getResources().getDrawable(R.drawable.divider_toolbar_horizontal_collapsed_test_mode));
            dropdownDividerTop.setImageDrawable(getResources().getDrawable(R.drawable.divider_toolbar_horizontal_expanded_test_mode));
            dropdownDividerBottom.setImageDrawable(getResources().getDrawable(R.drawable.divider_toolbar_horizontal_collapsed_test_mode));
        }

        // A collapsed dropdown is moved one full display height up before the first frame; on a
        // 2400 px tall display that is translationY -2400. expandDropdown animates it back to 0.
        if (!dropdownExpanded) {
            dropdown.setTranslationY(-getDropdownHeight());
        }

        return root;
    }

    /**
     * Uses the display's real height, including system bars, instead of the dropdown's measured
     * height, so the offset does not depend on the panel's size. It needs an attached activity; a
     * 1080x2400 display yields 2400.
     */
    private int getDropdownHeight() {
        DisplayMetrics point = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(point);
        return point.heightPixels;
    }

    /**
     * The flag changes before the animation runs, so isDropdownExpanded reports the target state
     * at once. The height is read again on every call.
     */
    private void collapseDropdown() {
        dropdownExpanded = false;
        dropdown.animate().translationY(-getDropdownHeight()).start();
    }

    /**
     * The cast makes this work only in a BaseActivity; any other host throws ClassCastException
     * when the dropdown expands.
     */
    private void expandDropdown() {
        dropdownExpanded = true;
        dropdown.animate().translationY(0).start();
        ((BaseActivity) requireActivity()).hideKeyboard();
    }

    public String getCoachmarkId() {
        return toolbar.getCoachmarkId();
    }

    public boolean isProgressBarShown() {
        return toolbar.isProgressBarShown();
    }

    public boolean isDropdownExpanded() {
        return dropdownExpanded;
    }

    /**
     * Returns true only when it started a collapse, so the caller can tell whether the call did
     * anything.
     */
    public boolean collapseIfExpanded() {
        if (toolbar != null && dropdownExpanded) {
            collapseDropdown();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The mirror of collapseIfExpanded: true only when an expand was started, false if the
     * dropdown was already expanded.
     */
    public boolean expandIfCollapsed() {
        if (toolbar != null && dropdown != null && !dropdownExpanded) {
            expandDropdown();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the builder's closeOnBack, this changes the back button after the fragment has been
     * built.
     */
    public void setToolbarBackButtonVisibility(boolean s) {
        toolbar.setToolbarBackButtonVisibility(s);
    }

    /**
     * Setters write public fields and return the builder for chaining; many are other names that
     * forward to one setting. Nothing is checked until build(), which throws IllegalStateException
     * on conflicts.
     */
    public static class Builder {

        public Context context;
        public String title;
        /**
         * -1 means no logotype; the constructor and build() test for exactly this value.
         */
        @DrawableRes
        public int logotypeRes = -1;

        public boolean indigoBlueLayout;
        @DrawableRes
        public int indigoBlueLogotypeRes = -1;

        public boolean startExpanded = false;
        public boolean hideDividers;
        public UserRegistrationStep progressSteps = null;
        public String coachmarkId;

        public boolean closeOnBack;

        /**
         * Set by every content setter and by enableDropdown, and cleared only by hideDropdown. It
         * decides whether the toolbar gets an info button and whether build() requires content.
         */
        public boolean hasContent;
        public boolean contactSupportVisible;
        public String firstLine;
        public String secondLine;
        public String contentLabel;
        public String contentValue;
        public View dropdownContent;
        public String actionText;
        public View.OnClickListener actionListener;
        public String infoText;
        public View.OnClickListener infoListener;
        public boolean contentFlag;
        public boolean contentCheck;

        public Builder(Context ctx) {
            context = ctx;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * PLUS gets the plus logotype; any other status, null included, gets the plain one.
         */
        public Builder setLogotype(AccountStatus accountStatus) {
            logotypeRes = accountStatus == AccountStatus.PLUS ?
                    R.drawable.img_frejaeid_logo_plus :
                    R.drawable.img_frejaeid_logo;
            return this;
        }

        public Builder setLogotypeRes(@DrawableRes int logotypeRes) {
            this.logotypeRes = logotypeRes;
            return this;
        }

        public Builder setHeaderLines(String firstLine, String secondLine) {
            this.hasContent = true;
            this.firstLine = firstLine;
            this.secondLine = secondLine;
            return this;
        }

        /**
         * Resets contentCheck, so calling this after setContentWithCheck drops the initial toggle.
         */
        public Builder setContent(String label, String value, boolean flag) {
            this.hasContent = true;
            this.contentLabel = label;
            this.contentValue = value;
            this.contentFlag = flag;
            this.contentCheck = false;
            return this;
        }

        public Builder setContentWithCheck(String label, String value, boolean flag, boolean check) {
            this.hasContent = true;
            this.contentLabel = label;
            this.contentValue = value;
            this.contentFlag = flag;
            this.contentCheck = check;
            return this;
        }

        public Builder setDropdownContent(View dropdownContent) {
            this.hasContent = true;
            this.dropdownContent = dropdownContent;
            return this;
        }

        public Builder setAction(String text, View.OnClickListener listener) {
            this.actionText = text;
            this.actionListener = listener;
            return this;
        }

        public Builder setInfo(String text, View.OnClickListener listener) {
            this.infoText = text;
            this.infoListener = listener;
            return this;
        }

        public Builder setContactSupport() {
            this.contactSupportVisible = true;
            return this;
        }

        public Builder setStartExpanded(boolean startExpanded) {
            this.startExpanded = startExpanded;
            return this;
        }

        public Builder setProgressSteps(UserRegistrationStep progressSteps) {
            this.hasContent = true;
            this.progressSteps = progressSteps;
            return this;
        }

        /**
         * Sets both the resource and indigoBlueLayout, so the constructor takes the full
         * indigo-blue branch.
         */
        public Builder setIndigoBlueLogotype(AccountStatus status) {
            this.indigoBlueLogotypeRes = status == AccountStatus.PLUS ?
                    R.drawable.img_frejaeid_logo_plus_indigo_blue :
                    R.drawable.img_frejaeid_logo_indigo_blue;
            this.indigoBlueLayout = true;
            return this;
        }

        public Builder hideDividers() {
            this.hideDividers = true;
            return this;
        }

        public Builder setCoachmarkId(String coachmarkId) {
            this.coachmarkId = coachmarkId;
            return this;
        }

        /** Same as setCoachmarkId: the id of the HeaderLabel whose coachmark the header shows. */
        public Builder setHeaderLabel(String headerLabelId) {
            return setCoachmarkId(headerLabelId);
        }

        public Builder setCloseOnBack() {
            this.closeOnBack = true;
            return this;
        }

        // Other names the screens use for the same settings.

        public Builder setRegistrationStep(UserRegistrationStep step) {
            return setProgressSteps(step);
        }

        public Builder setProgressStep(UserRegistrationStep step) {
            return setProgressSteps(step);
        }

        public Builder setUserRegistrationStep(UserRegistrationStep step) {
            return setProgressSteps(step);
        }

        public Builder setHeader(String firstLine, String secondLine) {
            return setHeaderLines(firstLine, secondLine);
        }

        public Builder setTitleAndDescription(String title, String description) {
            return setHeaderLines(title, description);
        }

        public Builder setHeader(String label, String value, boolean flag) {
            return setContent(label, value, flag);
        }

        public Builder setExpandableHeader(String label, String value, boolean flag) {
            return setContent(label, value, flag);
        }

        public Builder setTitleWithSteps(String label, String value, boolean flag) {
            return setContent(label, value, flag);
        }

        public Builder setStatus(String status) {
            return setTitle(status);
        }

        public Builder setStatusLabel(String status) {
            return setTitle(status);
        }

        public Builder setStatusText(String status) {
            return setTitle(status);
        }

        public Builder enableBackNavigation() {
            return setCloseOnBack();
        }

        public Builder showBack() {
            return setCloseOnBack();
        }

        public Builder showBackButton() {
            return setCloseOnBack();
        }

        public Builder setupNavigation() {
            return setCloseOnBack();
        }

        /**
         * Clears only the flag; the constructor still sets the back button's click listener, it
         * just hides the button.
         */
        public Builder hideBackButton() {
            this.closeOnBack = false;
            return this;
        }

        public Builder showHelpButton() {
            return setContactSupport();
        }

        public Builder showMenu() {
            return setContactSupport();
        }

        /**
         * With no custom view, lines, label/value content or progress steps, this makes build()
         * throw.
         */
        public Builder enableDropdown() {
            this.hasContent = true;
            return this;
        }

        /**
         * Content stored earlier stays in its fields, but the toolbar gets no info button and
         * build() skips the empty-content check. Combined with setContactSupport, build() throws.
         */
        public Builder hideDropdown() {
            this.hasContent = false;
            return this;
        }

        public Builder setTransparent() {
            return hideDividers();
        }

        /**
         * Clears only the flag. indigoBlueLogotypeRes keeps its value, and the constructor ignores
         * it while the flag is false.
         */
        public Builder setDefaultStyle() {
            this.indigoBlueLayout = false;
            return this;
        }

        /**
         * Changes nothing and returns the builder as is.
         */
        public Builder setupHeader() {
            return this;
        }

        /**
         * The checks run in this order, and the first that fails throws IllegalStateException with
         * a message fetched from NativeBridge.
         */
        public ToolbarDropdownFragment build() {
            // only one of these
            if (!MediaSessionCompat.isNullOrEmpty(title) && logotypeRes != -1) {
                throw new IllegalStateException(NativeBridge.getString(22341));
            }

            // A pair counts only when both strings pass the non-empty check. For example,
            // setHeaderLines("A", "") sets hasContent but leaves hasLine false, so without
            // label/value content or progress steps the empty-content check below throws.
            boolean hasLine = !MediaSessionCompat.isNullOrEmpty(firstLine) && !MediaSessionCompat.isNullOrEmpty(secondLine);
            boolean hasSlider = !MediaSessionCompat.isNullOrEmpty(contentLabel) && !MediaSessionCompat.isNullOrEmpty(contentValue);
            boolean hasProgressSteps = progressSteps != null;

            // With a custom view, only lines and label/value content are refused; action, info and
            // progress settings are not checked on this path.
            if (dropdownContent != null) {
                if (hasLine){
                    throw new IllegalStateException(NativeBridge.getString(22343));
                }
                if (hasSlider) {
                    throw new IllegalStateException(NativeBridge.getString(22342));
                }
            } else {
                if (hasContent) {
                    if (!hasLine && !hasSlider && !hasProgressSteps) {
                        throw new IllegalStateException(NativeBridge.getString(22344));
                    }
                }
                // an action requires slider content
                if (actionText != null && !hasSlider) {
                    throw new IllegalStateException(NativeBridge.getString(22345));
                }
                // if action exists but empty
                if (actionText != null && actionText.isEmpty()) {
                    throw new IllegalStateException(NativeBridge.getString(22346));
                }
            }

            // Contact support is shown on the default dropdown content view, so it is refused when
            // hasContent is false.
            if (!hasContent && contactSupportVisible) {
                throw new IllegalStateException(NativeBridge.getString(22347));
            }

            return new ToolbarDropdownFragment(this);
        }
    }
}
