/*
 * Shows the first information screen of the upgrade flow, and sends the user on to the second
 * screen when the button is pressed. The inherited InfoActivity supplies the layout and button
 * label through the overridden getters. Each time the screen resumes, it compares the stored
 * document expiration time with the current time. If that time has passed, a blocking error popup
 * closes the screen.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import java.util.Calendar;

import app.core2.ConfigManager;
import app.core2.InfoPopup;
import app.core2.PopupType;
import app.core2.ScreenRoute;

public class GetPlusInfo1Activity extends InfoActivity {

    private final IntentFactory navigator = FeidApplication.getInstance().getIntentFactory();

    private final ConfigManager registrationState = FeidApplication.getInstance().getConfigManager();

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();

        // Only the Sweden configuration gets a title, a registration step and a contact-support
        // entry; otherwise the toolbar has close-on-back alone.
        if (registrationState.isSweden()) {
            builder.setTitle(getString(R.string.header_label_status_account_status));
            builder.setRegistrationStep(UserRegistrationStep.EXTENDED_TO_PLUS_BRING_YOU_ID_DOCUMENT);
            builder.setContactSupport();
        }

        // The built toolbar is kept in the inherited field as well as returned, so the base class
        // can reach it later.
        toolbar = builder.build();
        return toolbar;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.getPlus_infoScreen1_btn;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_get_plus_info_1;
    }

    @Override
    public void onNextPressed() {
        startActivity(navigator.createIntent(ScreenRoute.GET_PLUS_INFO2_ACTIVITY));
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in the task, finishing alone would leave the app, so the
        // transaction list is started first and the user lands there.
        if (isTaskRoot()) {
            startActivity(navigator.createIntent(ScreenRoute.TRANSACTION_LIST_ACTIVITY));
        }
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a date that passes while the screen is in the
        // background is still caught.
        long documentExpirationDate = registrationState.getConfig().getDocumentExpirationTime();

        // Zero means no expiration time is stored, and the check is skipped. For example, a stored
        // value of 1000 ms is long past, so the popup appears.
        if (documentExpirationDate != 0) {
            Calendar documentExpirationCal = Calendar.getInstance();
            documentExpirationCal.setTimeInMillis(documentExpirationDate);

            Calendar todaysCalendar = Calendar.getInstance();
            // Compares instants in milliseconds, so an expiry exactly equal to now does not count
            // as expired.
            if (todaysCalendar.after(documentExpirationCal)) {
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
                builder.setTitle(R.string.popup_documentExpired_title);
                builder.setDescription(R.string.popup_documentExpired_description);
                builder.setButtonText(R.string.btn_ok);
                // The popup's only button closes this screen, so the user cannot continue with an
                // expired document.
                builder.setOnButtonClick(this::finish);
                showPopup(builder.build());
            }
        }
    }

}
