package com.ralvivia.frejaeid.customviews.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.expandableComponent.DropDownExpandableComponent;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.verticalProgressBar.UserRegistrationStepsVerticalProgressBar;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import kotlin.Unit;
import app.core2.ScreenRoute;

/**
 * Default dropdown content: header, body, expandable area, registration progress bar, an optional
 * button and a support link.
 */
public class DropDownContentView extends RelativeLayout {

    private View contactSupportView;
    public View rawTextLayout;
    public DropDownExpandableComponent expandableComponent;
    private TextView button;
    public TextView headerView;
    public String headerText;
    public TextView bodyView;
    public UserRegistrationStepsVerticalProgressBar userRegistrationStepsVerticalProgressBar;
    public String bodyText;

    public DropDownContentView(Context context) {
        super(context);
        // The returned navigation service is not kept.
        FeidApplication.getInstance().getScreenNavigationService();
        View dropDownView = LayoutInflater.from(context).inflate(R.layout.dropdown_content_default, this, true);
        rawTextLayout = dropDownView.findViewById(R.id.dropdown_rawTextLayout);
        contactSupportView = dropDownView.findViewById(R.id.dropdown_contact_support);
        headerView = dropDownView.findViewById(R.id.dropdown_label_header);
        bodyView = dropDownView.findViewById(R.id.dropdown_label_body);
        expandableComponent = dropDownView.findViewById(R.id.dropdown_expandableComponent);
        userRegistrationStepsVerticalProgressBar = dropDownView.findViewById(R.id.userRegistrationStepsVerticalProgressBar);
        button = dropDownView.findViewById(R.id.dropdown_button);

    }

    /**
     * The button becomes visible only once this is called; the listener replaces any earlier one.
     */
    public void setButton(String label, OnClickListener listener) {
        button.setVisibility(VISIBLE);
        button.setText(label);
        button.setOnClickListener(listener);
    }
    private void onContentClicked() {}
    /**
     * Logs the analytics event and returns null; the route is chosen but not used to navigate.
     */
    public Unit onAccountCreatedClick() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.USER_REGISTRATION_STEPS_VERTICAL_PROGRESS_BAR_ACCOUNT_CREATED_TITLE_CLICK);
		ScreenRoute route = ScreenRoute.USER_REGISTRATION_PROGRESSBAR_VERTICAL_CREATE_ACCOUNT_INFO_ACTIVITY;
		onContentClicked();
		return null;
	}

	/**
	 * Logs the analytics event and returns null; the route is not used to navigate.
	 */
	public Unit onVerifiedWithDocumentClick() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.USER_REGISTRATION_STEPS_VERTICAL_PROGRESS_BAR_VERIFIED_WITH_DOCUMENT_TITLE_CLICK);
		ScreenRoute route = ScreenRoute.USER_REGISTRATION_PROGRESSBAR_VERTICAL_VERIFIED_WITH_DOCUMENT_INFO_ACTIVITY;
		onContentClicked();
		return null;
	}

	/**
	 * Logs the analytics event and returns null; the route is not used to navigate.
	 */
	public Unit onGovernmentApprovedClick() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.USER_REGISTRATION_STEPS_VERTICAL_PROGRESS_BAR_GOVERNMENT_APPROVED_TITLE_CLICK);
		ScreenRoute route = ScreenRoute.USER_REGISTRATION_PROGRESSBAR_VERTICAL_VERIFIED_IN_PERSON_INFO_ACTIVITY;
		onContentClicked();
		return null;
	}

    /**
     * Returns the stored field, not the text shown in bodyView.
     */
    public String getBodyText() {
        return bodyText;
    }

    public TextView getButton() {
        return button;
    }

    public View getContactSupportView() {
        return contactSupportView;
    }

    public DropDownExpandableComponent getExpandableComponent() {
        return expandableComponent;
    }

    /**
     * Returns the stored field, not the text shown in headerView.
     */
    public String getHeaderText() {
        return headerText;
    }

    public View getRawTextLayout() {
        return rawTextLayout;
    }

    public UserRegistrationStepsVerticalProgressBar getUserRegistrationStepsVerticalProgressBar() {
        return userRegistrationStepsVerticalProgressBar;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden link takes no space.
     */
    public void setContactSupportVisibility(boolean show) {
        contactSupportView.setVisibility(show ? VISIBLE : GONE);
    }

}
