/*
 * Shows the second information screen of the upgrade flow, with a description that embeds the
 * title of the user's document. On the button press it picks the map screen that matches the
 * device's map services, or goes straight to vetting confirmation when neither is present. Back
 * returns to the first information screen when this activity is alone in its task.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.frejaeid.services.general.DocumentTitleProvider;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.ConfigManager;
import app.core2.ErrorCode;
import app.core2.ScreenRoute;

public class GetPlusInfo2Activity extends InfoActivity {

    private final IntentFactory navigator = FeidApplication.getInstance().getIntentFactory();

    private final DocumentTitleProvider userIdentifierService = FeidApplication.getInstance().getDocumentTitleProvider();

    private final DeviceInfo mapsAvailability = FeidApplication.getInstance().getDeviceInfo();

    private final ErrorReporter errorLogger = FeidApplication.getInstance().getErrorReporter();

    private final ConfigManager registrationState = FeidApplication.getInstance().getConfigManager();

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();

        if (registrationState.isSweden()) {
            builder.setTitle(getString(R.string.header_label_status_account_status));
            builder.setRegistrationStep(UserRegistrationStep.EXTENDED_TO_PLUS_BRING_YOU_ID_DOCUMENT);
            builder.setContactSupport();
        }

        toolbar = builder.build();
        return toolbar;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.getPlus_infoScreen2_btn;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_get_plus_info_2;
    }

    @Override
    public void onNextPressed() {
        // Play Services are checked first, so a device with both services gets the Google map
        // screen.
        if (mapsAvailability.isPlayServicesAvailable()) {
            startActivity(navigator.createIntent(ScreenRoute.MAPS_ACTIVITY));
        } else if (mapsAvailability.isHmsAvailable()) {
            startActivity(navigator.createIntent(ScreenRoute.HUAWEI_MAPS_ACTIVITY));
        } else {
            errorLogger.sendErrorReport(NativeBridge.get(31078), ErrorCode.INTERNAL_ERROR.getCode(), null);
            startActivity(navigator.createIntent(ScreenRoute.CONFIRM_VETTING_ACTIVITY));
        }
    }

    @Override
    public void onBackPressed() {
        // If this activity is the task root, the previous info screen is recreated so that back
        // still leads one step up the flow.
        if (isTaskRoot()) {
            startActivity(navigator.createIntent(ScreenRoute.GET_PLUS_INFO1_ACTIVITY));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The description is built as resource text, then a separator, the document title, the
        // same separator again, and then a second resource text. The result replaces whatever text
        // the layout gave the view.
        String documentTitle = userIdentifierService.getDocumentTitle();
        String infoDescription = getResources().getString(R.string.getPlus_infoScreen2_description_2) + NativeBridge.get(31079) + documentTitle + NativeBridge.get(31079) + getResources().getString(R.string.getPlus_infoScreen2_description_3);
        // The view id must exist in the content layout returned by getContentLayoutRes, or
        // findViewById returns null and setText fails.
        TextView descriptionView = findViewById(R.id.getPlusInfo_label_description_document);
        descriptionView.setText(infoDescription);
    }
}
