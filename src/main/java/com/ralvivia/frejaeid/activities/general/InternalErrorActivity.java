/*
 * Shows one popup chosen from the integer error code in the launch intent and turns the popup's
 * buttons into ways out of this screen. Invalid protocol version, unassigned token and system
 * maintenance each get a dedicated popup; any other code gets a generic error popup that shows the
 * code. Button actions open an external page and finish, reset the account and restart at country
 * choice, open test mode, or end the process. Services are taken from the application singleton at
 * construction, so the application must exist before this activity is created.
 */
package com.ralvivia.frejaeid.activities.general;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.ConfigManager;
import core2.DialogManager;
import app.core2.Dispatcher;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.ScreenRoute;
import app.core2.StringBuilderFactory;

public class InternalErrorActivity extends AppCompatActivity {

    private final ConfigManager accountStore;
    private final Dispatcher connectionManager;
    private DialogManager dialogManager;
    private final BuildChecks externalLinks;
    private final IntentFactory navigator;

    public InternalErrorActivity() {
        this.accountStore = FeidApplication.getInstance().getConfigManager();
        this.connectionManager = FeidApplication.getInstance().getConnectionManager();
        this.externalLinks = FeidApplication.getInstance().getBuildChecks();
        this.navigator = FeidApplication.getInstance().getIntentFactory();
    }

    /**
     * Tries the first URI prefix with the path; if no activity handles it, retries with the second
     * prefix and the same path. It then finishes this activity either way.
     */
    public void openExternalLink() {
        String action = NativeBridge.decode(3565);
        String path = NativeBridge.decode(3566);
        try {
            Uri uri = Uri.parse(NativeBridge.decode(3567) + path);
            startActivity(new Intent(action, uri));

        } catch (ActivityNotFoundException ex) {
            Uri uri = Uri.parse(StringBuilderFactory.concat(NativeBridge.decode(3568), path));
            startActivity(new Intent(action, uri));
        }
        finish();
    }

    /**
     * Opens the support link string resource as a URI, then finishes.
     */
    public void openSupportPage() {
        Uri uri = Uri.parse(getString(R.string.externalLink_support_android));
        startActivity(new Intent(NativeBridge.decode(3569), uri));
        finish();
    }

    /**
     * Ends the whole process with status 1, not just this activity.
     */
    public void exitAppForMaintenance() {
        if (this.externalLinks == null) {
            throw null;
        }
        System.exit(1);
    }

    public void exitAppForError() {
        if (this.externalLinks == null) {
            throw null;
        }
        System.exit(1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        InfoPopup popup;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_error);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.dialogManager = DialogManager.attach(this);

        Intent intent = this.getIntent();
        // A missing extra reads as 0, which lands in the generic branch unless one of the three
        // special codes equals 0.
        int errorCode = intent.getIntExtra(NativeBridge.decode(3570), 0);

        InfoPopup.Builder builder;

        if (errorCode == MobileErrorCode.INVALID_PROTOCOL_VERSION.getCode()) {
            builder = new InfoPopup.Builder(PopupType.WARNING);
            builder.setTitle(R.string.popup_invalidProtocolVersionError_title);
            builder.setDescription(R.string.popup_invalidProtocolVersionError_description);
            builder.setSecondaryButtonText(R.string.btn_cancel);
            // Primary opens the external link, secondary opens the support page and the hidden
            // action opens test mode; each of them finishes this activity.
            builder.setPrimaryAction(this::openExternalLink);
            builder.setSecondaryAction(this::openSupportPage);
            builder.setHiddenAction(() -> {
                Intent testModeIntent = this.navigator.createIntent(ScreenRoute.TEST_MODE_ACTIVITY);
                testModeIntent.putExtra(BaseActivity.EXTRA_RESUME_CHECK, false);
                startActivity(testModeIntent);
                finish();
            });
        } else if (errorCode == MobileErrorCode.TOKEN_NOT_ASSIGNED_TO_USER.getCode()) {
            builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.popup_upgradeToPlusRequestError_title);
            builder.setDescription(R.string.popup_upgradeToPlusRequestError_description);
            builder.setPrimaryButtonText(R.string.btn_ok);
            InfoPopup.ActionCallback action = () -> {
                // Config reset and disconnect run before the choose-country screen is started and
                // this activity finishes.
                accountStore.reset();
                this.connectionManager.disconnect();
                Intent chooseCountryIntent = this.navigator.createIntent(ScreenRoute.CHOOSE_COUNTRY_ACTIVITY);
                startActivity(chooseCountryIntent);
                finish();
            };
            builder.setPrimaryAction(action);

        } else if (errorCode == MobileErrorCode.SYSTEM_MAINTENANCE.getCode()) {
            builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitle(R.string.popup_systemMaintenanceError_title);
            builder.setDescription(R.string.popup_systemMaintenanceError_description);
            builder.setPrimaryButtonText(R.string.btn_ok);
            builder.setPrimaryAction(this::exitAppForMaintenance);

        } else {
            builder = new InfoPopup.Builder(PopupType.ERROR);
            builder.setTitle(R.string.popup_internalError_title);
            builder.setDescription(R.string.popup_internalError_description);
            // Only this generic branch puts the numeric code on the popup, e.g. an unknown code 42
            // is shown as 42.
            builder.setErrorCode(errorCode);
            builder.setPrimaryAction(this::exitAppForError);
        }

        // The popup is shown through the dialog manager attached earlier in onCreate, so attach
        // must precede show.
        popup = builder.build();
        this.dialogManager.show(popup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
