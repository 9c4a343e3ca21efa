/*
 * Yes/no confirmation screen built on AbstractConfirmActivity, whose hooks it overrides for
 * layout, button texts, toolbar, decline and confirm. Declining logs an event and opens
 * transactions. Confirming, through authenticateWithBiometrics, logs an event and then either
 * passes to BiometricHelper on test builds or routes by whether the session's document spec may be
 * scanned. That route goes to the NFC info screen when the spec is allowed and to the avatar photo
 * info screen when it is not. Services come from the FeidApplication singleton at construction.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.transactions.AbstractConfirmActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.ScanPermissionChecker;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import common.BiometricHelper;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentSpec;
import app.core2.EventTracker;
import app.core2.KeyPair2;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

public final class ParentalControlConfirmActivity extends AbstractConfirmActivity {
    private final IntentFactory navigator;
    private final ScanPermissionChecker scanPermissionChecker;
    private final EventTracker analytics;
    /**
     * Only isTestBuild is read from it, and it decides which confirm route is taken.
     */
    private final BuildChecks parentalFlags;
    private final SecureRequestClient sessionStore;

    @Override
    public final int getDeclineButtonText() {
        return R.string.btn_no;
    }

    @Override
    public final int getApproveButtonText() {
        return R.string.btn_yes;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_parental_control;
    }

    @Override
    public final void onDeclineClicked() {
        analytics.track(AnalyticsEvent.PARENTAL_CONFIRM_ACTIVITY_DECLINED);
        openTransactions();
    }

    @Override
    public final void onBackPressed() {
        FeidApplication instance = FeidApplication.getInstance();
        String o = NativeBridge.decodeString(20614);
        Checks.checkValue(instance, o);
        // The back click is logged before super.onBackPressed runs.
        instance.getEventTracker().track(AnalyticsEvent.PARENTAL_CONFIRM_BACK_BUTTON_CLICK);
        super.onBackPressed();
    }

    @Override
    public final void submitInput(KeyPair2 context) {
    }

    @Override
    public final void authenticateWithBiometrics() {
        EventTracker ctx = analytics;
        AnalyticsEvent event = AnalyticsEvent.PARENTAL_CONFIRM_ACTIVITY_CONFIRMED;
        ctx.track(event);
        // On test builds the document check is skipped and control goes to BiometricHelper with
        // the request client and this activity.
        boolean isTestBuild = parentalFlags.isTestBuild();
        String key = NativeBridge.decodeString(20612);
        if (isTestBuild) {
            BiometricHelper.Authenticator instance = BiometricHelper.INSTANCE;
            SecureRequestClient sc = sessionStore;
            Checks.checkValue(sc, key);
            instance.authenticate(sc, this);
            return;
        }
        ScanPermissionChecker cs = scanPermissionChecker;
        SecureRequestClient cc = sessionStore;
        Checks.checkValue(cc, key);
        String ratio = NativeBridge.decodeString(20613);
        // This needs the request client to still hold a session; a null getDeviceInfo result
        // throws a NullPointerException here.
        DocumentSpec mt = cc.getDeviceInfo().getApplyForExtendedEventBean().getDocumentSpec();
        Checks.checkValue(mt, ratio);
        boolean hasPer = cs.isAllowed(mt);
        if (hasPer) {
            Intent nav = navigator.createIntent(ScreenRoute.NFC_INFO_ACTIVITY);
            // Copies this activity's incoming extras onto the NFC intent, so the next screen
            // receives the same data.
            nav.putExtras(getIntent());
            startActivity(nav);
        } else {
            // The avatar route uses startNewActivity, while the NFC route builds its intent
            // directly so it can carry the extras.
            startNewActivity(ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY, false);
        }
    }

    @Override
    public final ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();
        ConfigManager userProfile = userSession;
        String country = NativeBridge.decodeString(20615);
        Checks.checkValue(userProfile, country);
        // Users for whom isSweden is true get the account-status title plus the basic-to-extended
        // document progress step; everyone else gets only the adding-data title with no steps.
        if (userProfile.isSweden()) {
            builder.setTitle(this.getString(R.string.header_label_status_account_status));
            builder.setProgressSteps(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        } else {
            builder.setTitle(this.getString(R.string.header_label_status_adding_data));
        }
        ToolbarDropdownFragment ff = builder.build();
        // Stored in the inherited toolbar field and also returned to the caller.
        toolbar = ff;
        Checks.checkValue(ff, NativeBridge.decodeString(20616));
        return ff;
    }

    /**
     * Checks the FeidApplication singleton for null before each of the five service lookups, so
     * the activity cannot be constructed before the application instance exists.
     */
    public ParentalControlConfirmActivity() {
        FeidApplication instance = FeidApplication.getInstance();
        String o = NativeBridge.decodeString(20611);
        Checks.checkValue(instance, o);
        IntentFactory nav = instance.getIntentFactory();
        navigator = nav;
        FeidApplication i = FeidApplication.getInstance();
        Checks.checkValue(i, o);
        ScanPermissionChecker cps = i.getScanPermissionChecker();
        scanPermissionChecker = cps;
        FeidApplication i2 = FeidApplication.getInstance();
        Checks.checkValue(i2, o);
        EventTracker analytics = i2.getEventTracker();
        this.analytics = analytics;
        FeidApplication i3 = FeidApplication.getInstance();
        Checks.checkValue(i3, o);
        BuildChecks p = i3.getBuildChecks();
        parentalFlags = p;
        FeidApplication i4 = FeidApplication.getInstance();
        Checks.checkValue(i4, o);
        SecureRequestClient client = i4.getSecureRequestClient();
        sessionStore = client;
    }
}
