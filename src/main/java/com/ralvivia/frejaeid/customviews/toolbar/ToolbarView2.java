/*
 * Inflates the compact toolbar layout into itself, keeps references to its parts, and offers
 * setters that style and wire them. Title and logotype take turns in one slot: showing one hides
 * the other. The info button, title and logotype share one click listener, which showInfoButton
 * sets and hideInfoButton clears. Every drawable goes through applyDrawable, which resolves
 * resource ids against the application context.
 */
package com.ralvivia.frejaeid.customviews.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.core2.ResourceUtils;

import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStepsHorizontalProgressBar;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

public class ToolbarView2 extends RelativeLayout {

    private View toolbarComponents;
    private ImageView backButton;
    private ImageView logotype;
    private TextView title;
    private ImageView infoButton;
    private View backgroundGradient;
    private View divider;
    private View shadow;

    private String coachmarkId;
    private UserRegistrationStepsHorizontalProgressBar progressBar;

    private boolean progressBarShown = false;

    /**
     * With attachToRoot true, the layout's children become children of this view and inflate
     * returns this view itself, so parentView is this.
     */
    public ToolbarView2(Context ctx) {
        super(ctx);

        View parentView = LayoutInflater.from(ctx).inflate(R.layout.fragment_toolbar, this, true);

        toolbarComponents = parentView.findViewById(R.id.toolbar_components);
        backButton = parentView.findViewById(R.id.toolbar_btn_back);
        logotype = parentView.findViewById(R.id.toolbar_logotype);
        title = parentView.findViewById(R.id.toolbar_title);
        infoButton = parentView.findViewById(R.id.toolbar_icon_collapsed);
        backgroundGradient = parentView.findViewById(R.id.background_gradient);
        divider = parentView.findViewById(R.id.toolbar_divider);
        shadow = parentView.findViewById(R.id.toolbar_shadow);
        progressBar = parentView.findViewById(R.id.userRegistrationStepsHorizontalProgressBar);
    }

    /**
     * Resolves the id against the application context, not against getContext().
     */
    private void applyDrawable(ImageView iv, @DrawableRes int id) {
        iv.setImageDrawable(ResourceUtils.getDrawable(FeidApplication.getInstance().getAppContext(), id));
    }

    public boolean isProgressBarShown() {
        return progressBarShown;
    }

    /**
     * showInfoButton sets one listener on all three views, so all three are cleared here and none
     * stays tappable.
     */
    public void hideInfoButton() {
        infoButton.setVisibility(GONE);
        infoButton.setOnClickListener(null);
        title.setOnClickListener(null);
        logotype.setOnClickListener(null);
    }

    /**
     * Unlike setIndigoBlueToolbarLayout, this recolours the title text and leaves the logotype
     * image unchanged.
     */
    public void resetToIndigoBlue() {
        applyDrawable(backButton, R.drawable.icon_toolbar_back_indigo_blue);
        title.setTextColor(ResourceUtils.getColor(FeidApplication.getInstance().getAppContext(), R.color.colorIndigoBlue));
        applyDrawable(infoButton, R.drawable.icon_status_info_indigo_blue);
    }

    /**
     * Marks the gradient as activated and sets divider and shadow to GONE, so they take no space
     * in layout.
     */
    public void applyCollapsedStyle() {
        backgroundGradient.setActivated(true);
        divider.setVisibility(GONE);
        shadow.setVisibility(GONE);
    }

    public void showInfoButton(View.OnClickListener listener) {
        infoButton.setVisibility(VISIBLE);
        infoButton.setOnClickListener(listener);
        title.setOnClickListener(listener);
        logotype.setOnClickListener(listener);
    }

    /**
     * The bar's step count comes from the step object itself. progressBarShown becomes true here,
     * and nothing in this class sets it back.
     */
    public void setSteps(UserRegistrationStep currentStep) {
        progressBar.setNumberOfSteps(currentStep.getTotalSteps());
        progressBar.setProgress(currentStep);
        progressBar.setVisibility(VISIBLE);
        progressBarShown = true;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getBackgroundGradient() {
        return backgroundGradient;
    }

    public String getCoachmarkId() {
        return coachmarkId;
    }

    public View getInfoButton() {
        return infoButton;
    }

    public View getLogotypeView() {
        return logotype;
    }

    public TextView getTitleView() {
        return title;
    }

    public View getToolbarDivider() {
        return divider;
    }

    public View getToolbarShadow() {
        return shadow;
    }

    /**
     * The id is also set as the tag of the components view.
     */
    public void setCoachmarkId(String coachmarkId) {
        this.coachmarkId = coachmarkId;
        toolbarComponents.setTag(coachmarkId);
    }

    public void setIndigoBlueToolbarLayout(int logotypeIndigoBlueRes) {
        applyDrawable(backButton, R.drawable.icon_toolbar_back_indigo_blue);
        applyDrawable(logotype, logotypeIndigoBlueRes);
        applyDrawable(infoButton, R.drawable.icon_status_info_indigo_blue);
    }

    /**
     * Whichever of this and setTitleText runs last decides which of the two is visible.
     */
    public void setLogotypeDrawable(@DrawableRes int logotypeId) {
        applyDrawable(logotype, logotypeId);
        logotype.setVisibility(VISIBLE);
        title.setVisibility(GONE);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
        title.setVisibility(VISIBLE);
        logotype.setVisibility(GONE);
    }

    public void setToolbarBackButtonClickListener(OnClickListener btnClickListener) {
        backButton.setOnClickListener(btnClickListener);
    }

    public void setToolbarBackButtonVisibility(boolean isVisible) {
        backButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setToolbarInfoBtnDrawable(@DrawableRes int iconId) {
        applyDrawable(infoButton, iconId);
    }

}
