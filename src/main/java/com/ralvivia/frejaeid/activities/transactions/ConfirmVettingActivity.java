/*
 * Confirmation screen that comes before the QR code step of the vetting flow. On approve, the
 * keyboard input is checked through verifyPin on the secure request client; on success this opens
 * the QR code screen with that input and finishes. Errors with ordinals 9 and 12 reopen the
 * keyboard with an authentication-failed placeholder, the second one worded as the last attempt,
 * and all other errors go to the base class. Declining or pressing back returns to the
 * transactions screen.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.registration.plus.QrCodeActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DocumentTitleProvider;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import common.Callback;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

public class ConfirmVettingActivity extends AbstractConfirmActivity
{
    /**
     * These fields are read from the application singleton while the activity is being
     * constructed, so that instance must exist before this screen is created.
     */
    private final SecureRequestClient vettingService = FeidApplication.getInstance().getSecureRequestClient();
    private final IntentFactory intentFactory = FeidApplication.getInstance().getIntentFactory();
    private final DocumentTitleProvider documentInfoProvider = FeidApplication.getInstance().getDocumentTitleProvider();

    @Override
    public int getDeclineButtonText() {
        return R.string.getPlus_signAction_btn_later;
    }

    @Override
    public int getApproveButtonText() {
        return R.string.getPlus_signAction_btn_ready;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.content_confirm_vetting;
    }

    @Override
    public void onDeclineClicked() {
        onBackPressed();
    }

    @Override
    public void showError(MobileErrorCode error) {
        // The cases match MobileErrorCode ordinals, so they depend on the order in which the enum
        // is declared.
        switch (error.ordinal()) {
            case 9:
                dismissDialog();
                // The keyboard changes are posted with runOnUiThread because Android views may
                // only be changed on the main thread.
                runOnUiThread(() ->{
                    keyboardView.show();
                    keyboardView.setPlaceholder(getString(R.string.keyboard_inputField_placeholder_authenticationFailed));
                });
                break;
            case 12:
                dismissDialog();
                runOnUiThread(() ->{
                    keyboardView.show();
                    keyboardView.setPlaceholder(getString(R.string.keyboard_inputField_placeholder_authenticationFailed_lastAttempt));
                });
                break;
            default:
                super.showError(error);
        }
    }

    @Override
    public void submitInput(final KeyPair2 input) {
        dismissPopup();
        vettingService.verifyPin(input, new Callback() {
            @Override
            public void onSuccess(final String data) {
                // The same input object is passed on as the document key for the QR code screen.
                ConfirmVettingActivity.startQrCodeActivity(ConfirmVettingActivity.this, input);
            }

            @Override
            public void onError(final MobileErrorCode error) {
                ConfirmVettingActivity.this.showError(error);
            }
        });
    }

    public static void startQrCodeActivity(ConfirmVettingActivity activity, KeyPair2 documentKey) {
        // The dialog is closed first. Then the QR code screen starts and this one finishes, so
        // pressing back there does not return here.
        activity.dismissDialog();

        final Intent intent = activity.intentFactory.createIntent(ScreenRoute.QR_CODE_ACTIVITY);
        intent.putExtra(QrCodeActivity.EXTRA_DOCUMENT_KEY, documentKey);

        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the transactions screen and closes this one. onDeclineClicked also ends up
        // here through onBackPressed.
        openTransactions();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TextView documentLabel = findViewById(R.id.vettingInstruction_label_document);
        // The instruction label shows the document title from the provider.
        documentLabel.setText(documentInfoProvider.getDocumentTitle());
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        final ToolbarDropdownFragment.Builder tbBuilder = new ToolbarDropdownFragment.Builder(this);
        tbBuilder.setCloseOnBack();
        // The status title, the registration step and the support contact are added only while the
        // session is upgrading to Plus; otherwise the toolbar offers just close-on-back.
        if (userSession.isUpgradingToPlus()) {
            tbBuilder.setTitle(getString(R.string.header_label_status_account_status));
            tbBuilder.setRegistrationStep(UserRegistrationStep.EXTENDED_TO_PLUS_BRING_YOU_ID_DOCUMENT);
            tbBuilder.setContactSupport();
        }
        toolbar = tbBuilder.build();
        return toolbar;
    }
}
