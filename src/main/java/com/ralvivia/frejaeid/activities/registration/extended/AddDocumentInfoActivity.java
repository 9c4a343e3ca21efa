/*
 * Info screen that explains how to add an identity document and then leads on to choosing one. The
 * constructor fetches the intent factory and config manager once; the InfoActivity base is given
 * the button label and content layout. onCreate looks up three expandable sections through a lazy
 * view cache and attaches a shared analytics listener to each. Continue logs a click and opens the
 * choose-document screen. Back logs a click, then either uses normal back handling or, when this
 * activity is the task root, opens the explore screen and finishes. The toolbar adds Sweden-only
 * details.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.expandableComponent.ExpandableComponent;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.ScreenRoute;
import app.core2.ViewIds;

import java.util.HashMap;

/**
 * Explains how one can add document to account. Allows the next step in the registration or
 * going back to another root intent
 */
public final class AddDocumentInfoActivity extends InfoActivity {

    /**
     * Created on the first lookup and maps view ids to the views found for them.
     */
    private HashMap<Integer, View> viewCache;
    private final IntentFactory intentFactory2;
    private final ConfigManager accountStatus;

    /**
     * Constructs the activity by creating required helpers.
     */
    public AddDocumentInfoActivity() {
        // Both helpers come from the application singleton, so the application must be initialised
        // before this activity is constructed.
        intentFactory2 = FeidApplication.getInstance().getIntentFactory();
        accountStatus = FeidApplication.getInstance().getConfigManager();
    }


    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_add_document_info;
    }

    @Override
    public void onNextPressed() {
        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_INFO_CONTINUE_BUTTON_CLICK);
        startActivity(intentFactory2.createIntent(ScreenRoute.CHOOSE_DOCUMENT_ACTIVITY));
    }

    /**
     * Finds a view by id and caches it for later lookups.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is also stored, but a stored null reads the same as a miss, so those ids
        // are looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_INFO_BACK_BUTTON_CLICK);
        // As task root there is no screen below to return to, so the explore screen is started
        // before finishing; otherwise the default back handling returns to the previous screen.
        if (isTaskRoot()) {
            startActivity(intentFactory2.createIntent(ScreenRoute.EXPLORE_ACTIVITY));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // Each section gets one of the three static ExpansionListener instances, and that
        // instance's index decides which analytics events it logs.
        ExpandableComponent whyFrejaeidExpand = (ExpandableComponent) findCachedView(ViewIds.extendedInfo_expandable_why_frejaeid);
        whyFrejaeidExpand.setOnExpansionUpdateListener(ExpansionListener.whyFrejaeidListener);

        ExpandableComponent benefitsExpand = (ExpandableComponent) findCachedView(ViewIds.extendedInfo_expandable_explore_benefits);
        benefitsExpand.setOnExpansionUpdateListener(ExpansionListener.benefitsListener);

        ExpandableComponent howToAdd = (ExpandableComponent) findCachedView(ViewIds.extendedInfo_expandable_how_to_add_document);
        howToAdd.setOnExpansionUpdateListener(ExpansionListener.howToAddListener);
    }


    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();
        // Sweden accounts get the account-status title, the basic-to-extended registration step
        // indicator and a contact support entry; other countries get only the adding-data title.
        if (accountStatus.isSweden()) {
            builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
            builder.setContactSupport();
        } else {
            builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
        }

        // The result is kept in the inherited toolbar field as well as being returned.
        toolbar = builder.build();

        return toolbar;
    }
}
