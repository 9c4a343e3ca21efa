/*
 * Shared base for the extended-registration data entry screens: onCreate loads the registration
 * session and its document spec, and the class reacts to field edits, focus changes and the next
 * button. Subclasses supply validateInput, onBeforeValidate, getValidationResult, onProceed and
 * onRetry, and onNextPressed calls them in that order. Every text or date change calls onRetry.
 * The session comes from SecureRequestClient first and from the saved instance state second. It is
 * written to the Bundle only while no chip read result exists.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import android.os.Bundle;
import android.view.View;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AgeCalculator;
import com.ralvivia.frejaeid.services.general.ScanPermissionChecker;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.InfoPopup;
import app.core2.InputFocusHelper;
import app.core2.PopupType;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

public abstract class EnterDataBaseActivity extends InfoActivity implements FormattedDateView.OnDateChangedListener, FeidEditTextWrapper.EditTextListener {

    /**
     * Set in onCreate. Read it through getRegistrationData, which throws instead of returning null
     * before then.
     */
    public EnterDataSession registrationData;
    /**
     * Bundle key under which onSaveInstanceState stores the session and onCreate reads it back.
     * Both must use this same value.
     */
    private final String registrationDataKey;
    private final ScanPermissionChecker validationService;
    private final SecureRequestClient registrationStore;
    public DocumentSpec documentSpec;

    public abstract boolean validateInput();

    public abstract void onProceed();

    public abstract void onRetry();

    public abstract AgeCalculator.AgeGroup getValidationResult();

    public abstract void onBeforeValidate();

    /**
     * Services are taken from the application singleton at construction, so the application must
     * be initialised before any subclass is instantiated.
     */
    public EnterDataBaseActivity() {
        validationService = FeidApplication.getInstance().getScanPermissionChecker();
        registrationDataKey = NativeBridge.decode(17258);

        registrationStore = FeidApplication.getInstance().getSecureRequestClient();
    }

    /**
     * Throws an uninitialized-property error rather than returning null when called before
     * onCreate has run.
     */
    public final EnterDataSession getRegistrationData() {
        if (registrationData != null) {
            return registrationData;
        } else {
            Checks.throwUninitialized(NativeBridge.decode(17261));
            throw null;
        }
    }

    public final SecureRequestClient getRegistrationStore() {
        return registrationStore;
    }

    public final DocumentSpec getPersonalData() {
        if (documentSpec != null) {
            return documentSpec;
        } else {
            Checks.throwUninitialized(NativeBridge.decode(17260));
            throw null;
        }
    }

    /** Switches the form to another document type. */
    public final void setPersonalData(DocumentSpec spec) {
        this.documentSpec = spec;
    }

    /**
     * Delegates to ScanPermissionChecker.isAllowed with whichever spec is current, so a spec
     * swapped in through setPersonalData is the one checked.
     */
    public final boolean isDataValid() {
        if (documentSpec == null) {
            Checks.throwUninitialized(NativeBridge.decode(17262));
            throw null;
        }
        return validationService.isAllowed(documentSpec);
    }

    @Override
    public void onTextChanged() {
        // An edit after a failed attempt hands control back to the subclass through onRetry.
        onRetry();
    }

    @Override
    public void onDateChanged() {
        onRetry();
    }

    @Override
    public void onFocusChanged(final View view, boolean hasFocus) {
        Checks.checkNotNullParameter(view, NativeBridge.decode(17263));
        // Posting defers the scroll until after the pending layout pass. The scroll view then
        // moves down by the focused view's bottom coordinate, which keeps the field above the
        // keyboard.
        getScrollView().post(new Runnable() {
            @Override
            public final void run() {
                EnterDataBaseActivity.this.getScrollView().smoothScrollBy(0, view.getBottom());
            }
        });
    }

    @Override
    public void onEditorAction() {
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        FeidApplication.getInstance().getAnalytics().track(AnalyticsEvent.ENTER_DATA_BACK_BUTTON_CLICK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store's session wins. The saved Bundle is consulted only when the store returns
        // null, for example after the process was recreated. If neither source has a session, the
        // screen cannot work and a NullPointerException is thrown.
        EnterDataSession deviceInfo = registrationStore.getDeviceInfo();
        if (deviceInfo == null) {
            if (savedInstanceState != null) {
                deviceInfo = (EnterDataSession) savedInstanceState.getSerializable(registrationDataKey);
            }
            if (deviceInfo == null) {
                throw new NullPointerException(NativeBridge.decode(17267));
            }
        }
        registrationData = deviceInfo;

        // The spec always starts from the session's document bean. A null spec fails here, so
        // later getters can rely on it.
        DocumentSpec d = registrationData.getApplyForExtendedEventBean().getDocumentSpec();
        Checks.checkNotNullExpression(d, NativeBridge.decode(17265));
        documentSpec = d;
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard through the next button's window before the activity goes to the
        // background.
        InputFocusHelper.hideKeyboard(getNextButton());
        super.onPause();
    }

    @Override
    public void onNextPressed() {
        // Nothing else runs unless validateInput passes. onBeforeValidate must run before
        // getValidationResult so the subclass can prepare the values the age check reads. The
        // switch relies on the declaration order of AgeGroup's constants.
        if (validateInput()) {
            onBeforeValidate();
            // 0: below the age limit, 1: parental consent needed, 2: accepted
            switch (getValidationResult().ordinal()) {
                case 0:
                    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
                    builder.setTitle(R.string.popup_ageLimit_title);
                    builder.setDescription(R.string.popup_ageLimit_description);
                    // Confirming the age-limit popup calls openTransactions through
                    // EnterDataPopupListener.
                    builder.setConfirmListener(new EnterDataPopupListener(this));
                    showPopup(builder.build());
                    break;
                case 1:
                    startNewActivity(ScreenRoute.PARENTAL_CONTROL_CONFIRM_ACTIVITY, false);
                    break;
                case 2:
                    onProceed();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Checks.checkNotNullParameter(outState, NativeBridge.decode(17268));
        if (registrationData == null) {
            Checks.throwUninitialized(NativeBridge.decode(17269));
            throw null;
        }
        // Once a chip read result exists, the session is no longer put into the Bundle. After that
        // point a recreated activity depends on the store alone.
        if (registrationData.getApplyForExtendedEventBean().getChipReadResult() == null) {
            outState.putSerializable(registrationDataKey, registrationData);
        }
    }
}
