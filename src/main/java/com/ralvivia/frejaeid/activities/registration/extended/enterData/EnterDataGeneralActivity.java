/*
 * Runs the passport-data entry screen for Finland, Germany, UK and Denmark configurations, with a
 * document number field and two date fields for expiry and birth. onCreate picks the date format
 * from the configured country code, fills the fields from the registration session, and then calls
 * onRetry. onRetry enables the next button only when all three inputs are complete.
 * onBeforeValidate copies the trimmed document number and both dates into the session.
 * validateInput requires a birth date in the past and an expiry date that
 * DateParser.isBeyondTwoWeeks accepts, getValidationResult turns the birth date into an AgeGroup,
 * and every view lookup goes through findCachedView.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.view.inputmethod.EditorInfo;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AgeCalculator;
import com.ralvivia.frejaeid.services.general.DateParser;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Calendar;
import java.util.HashMap;

import app.core2.ViewIds;
import app.core2.Checks;
import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.DocumentDataEditor;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import app.core2.ErrorCode;
import app.core2.ScreenRoute;
import app.core2.UserProfile;

public final class EnterDataGeneralActivity extends EnterDataBaseActivity {
    /**
     * Taken from the application singleton when the activity is constructed; only
     * getValidationResult uses it, to turn the on-screen birth date into an age group.
     */
    private final AgeCalculator documentService;
    /**
     * DateParser from the application; on this screen it is used only for the isBeyondTwoWeeks
     * expiry check in validateInput.
     */
    private final DateParser personalDataService;
    /**
     * Created lazily by findCachedView and kept for the activity's lifetime; maps a view id to the
     * View that findViewById returned for it.
     */
    private HashMap viewCache;

    /**
     * Checks the birth date first: if it is not in the past, that field shows its error and the
     * method returns false without looking at the expiry date. Otherwise the expiry millis are
     * loaded into a Calendar, because isBeyondTwoWeeks takes one; true returns at once, and false
     * shows the error on the expiry field.
     */
    @Override
    public boolean validateInput() {
        int view;
        FormattedDateView birthDateView = (FormattedDateView) findCachedView(ViewIds.birthDateView);
        Checks.checkNotNull(birthDateView, NativeBridge.___78(13220));
        if (!birthDateView.isBirthDateInPast()) {
            view = ViewIds.birthDateView;
        } else {
            Calendar validDate = Calendar.getInstance();
            FormattedDateView expiryDayView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
            Checks.checkNotNull(expiryDayView, NativeBridge.___78(13221));
            validDate.setTimeInMillis(expiryDayView.getLocalTimeInMillis());
            if (this.personalDataService.isBeyondTwoWeeks(validDate)) {
                return true;
            }
            view = ViewIds.expiryDateView;
        }
        ((FormattedDateView) findCachedView(view)).showErrorMessage();
        return false;
    }

    /**
     * Runs when the platform instantiates the activity, before onCreate, so
     * FeidApplication.getInstance must already be non-null at that point; each checkNotNull throws
     * with the shared message otherwise.
     */
    public EnterDataGeneralActivity() {
        FeidApplication feidApplication = FeidApplication.getInstance();
        String nullCheckMessage = NativeBridge.___78(13217);
        Checks.checkNotNull(feidApplication, nullCheckMessage);
        this.documentService = feidApplication.getAgeCalculator();
        FeidApplication feidApplication2 = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication2, nullCheckMessage);
        this.personalDataService = feidApplication2.getDateParser();
        Checks.checkNotNull(FeidApplication.getInstance(), nullCheckMessage);
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.documentDetails_btn_next;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_enter_data_general;
    }

    /**
     * The age group comes from the birth-date field's local time millis, not from the session, so
     * it reflects what is currently on screen.
     */
    @Override
    public AgeCalculator.AgeGroup getValidationResult() {
        AgeCalculator ageCalculator = this.documentService;
        FormattedDateView birthDateView = (FormattedDateView) findCachedView(ViewIds.birthDateView);
        Checks.checkNotNull(birthDateView, NativeBridge.___78(13218));
        return ageCalculator.getAgeGroup(birthDateView.getLocalTimeInMillis());
    }

    /**
     * After logging the confirm click, this always routes to the NFC info screen; unlike the
     * Norway screen, nothing branches on data validity.
     */
    @Override
    public void onProceed() {
        FeidApplication feidApplication = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication, NativeBridge.___78(13219));
        feidApplication.getAnalytics().logEvent(AnalyticsEvent.ENTER_DATA_DATA_IS_CORRECT_BUTTON_CLICK);
        startNewActivity(ScreenRoute.NFC_INFO_ACTIVITY, false);
    }

    /**
     * Enables the next button only if, in this order, the document number has reached its maximum
     * length and the expiry and birth date fields both hold valid dates; the first failed check
     * disables it. onCreate sets that maximum to 9, so the number needs exactly nine characters.
     * When the button is enabled, soft input mode 3, the platform's always-hidden state, keeps the
     * keyboard hidden.
     */
    @Override
    public void onRetry() {
        boolean enabled;
        FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        Checks.checkNotNull(documentNumberEditText, NativeBridge.___78(13222));
        if (!documentNumberEditText.isMaxLengthReached()) {
            enabled = false;
        } else {
            FormattedDateView expiryDateView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
            Checks.checkNotNull(expiryDateView, NativeBridge.___78(13223));
            if (!expiryDateView.isValidDate()) {
                enabled = false;
            } else {
                FormattedDateView birthDateView = (FormattedDateView) findCachedView(ViewIds.birthDateView);
                Checks.checkNotNull(birthDateView, NativeBridge.___78(13224));
                if (!birthDateView.isValidDate()) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            }
        }
        getNextButton().setEnabled(enabled);
        if (enabled) {
            getWindow().setSoftInputMode(3);
        }
    }

    /**
     * Copies the on-screen values into the session: the expiry date and the trimmed document
     * number go into the extended-event bean, and the birth date is set on the session itself.
     */
    @Override
    public void onBeforeValidate() {
        EnterDataSession registrationData = getRegistrationData();
        DocumentDataEditor documentData = registrationData.getApplyForExtendedEventBean();
        FormattedDateView expiryDateView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
        Checks.checkNotNull(expiryDateView, NativeBridge.___78(13225));
        documentData.setExpiryDate(expiryDateView.getLocalTimeInMillis());
        DocumentDataEditor documentData2 = registrationData.getApplyForExtendedEventBean();
        FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        Checks.checkNotNull(documentNumberEditText, NativeBridge.___78(13226));
        CharSequence documentNumberText = documentNumberEditText.getText();
        Checks.checkNotNull(documentNumberText, NativeBridge.___78(13227));
        // Trim leading and trailing whitespace
        int length = documentNumberText.length() - 1;
        // A character counts as blank when compare against 32, the space code, gives <= 0.
        // Example: for "  AB1 ", length starts at 5, i moves to 2, then length drops to 4 and the
        // loop breaks, so subSequence(2, 5) gives "AB1". Empty or all-blank text moves i past
        // length and stores an empty string.
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            boolean isWhitespace = Checks.compare(documentNumberText.charAt(!startFound ? i : length), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                }
                length--;
            } else if (!isWhitespace) {
                startFound = true;
            } else {
                i++;
            }
        }
        documentData2.setDocumentNumber(documentNumberText.subSequence(i, length + 1).toString());
        FormattedDateView birthDateView = (FormattedDateView) findCachedView(ViewIds.birthDateView);
        Checks.checkNotNull(birthDateView, NativeBridge.___78(13228));
        registrationData.setBirthDate(birthDateView.getLocalTimeInMillis());
    }

    /**
     * Wires listeners first, then picks the format and placeholder pair from the configured
     * country code, fills the fields from the session, and finally calls onRetry so the next
     * button matches the filled-in values.
     */
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        int formatRes;
        int placeholderRes;
        super.onCreate(bundle);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setOnDateChangedListener(this);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setOnFocusListener(DateFieldFocusListener.EXPIRY_DATE_FIELD_TYPE);
        ((FormattedDateView) findCachedView(ViewIds.birthDateView)).setOnDateChangedListener(this);
        ((FormattedDateView) findCachedView(ViewIds.birthDateView)).setDatePickerTitle(getResources().getString(R.string.documentDetails_label_descriptionPassportAboveDateOfBirth));
        ((FormattedDateView) findCachedView(ViewIds.birthDateView)).setOnFocusListener(DateFieldFocusListener.DATE_OF_BIRTH_FIELD);
        FeidApplication feidApplication = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication, NativeBridge.___78(13229));
        ConfigManager configManager = feidApplication.getConfigManager();
        Checks.checkNotNull(configManager, NativeBridge.___78(13230));
        UserProfile config = configManager.getConfig();
        Checks.checkNotNull(config, NativeBridge.___78(13231));
        DocumentType documentType = DocumentType.fromValue(config.getCountryCode());
        // The switch matches on the enum ordinal, so reordering the DocumentType constants would
        // change which format applies. Ordinals 2, 7, 3 and 6 select the Finland, Germany, UK and
        // Denmark resources. Any other value throws ActivityException with INTERNAL_ERROR and ends
        // onCreate; placing default before case 6 does not change matching.
        switch (documentType.ordinal()) {
            case 2:
                formatRes = R.string.date_format_finland_passport;
                placeholderRes = R.string.documentDetails_formattedDateViewPlaceholder_passport_finland_android;
                break;
            case 7:
                formatRes = R.string.date_format_germany_passport;
                placeholderRes = R.string.documentDetails_formattedDateViewPlaceholder_passport_germany_android;
                break;
            case 3:
                formatRes = R.string.date_format_uk_passport;
                placeholderRes = R.string.documentDetails_formattedDateViewPlaceholder_passport_uk_android;
                break;
            default:
                throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(13232) + documentType);
            case 6:
                formatRes = R.string.date_format_denmark_passport;
                placeholderRes = R.string.documentDetails_formattedDateViewPlaceholder_passport_denmark_android;
                break;
        }
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setLabelsFromResources(formatRes, placeholderRes);
        ((FormattedDateView) findCachedView(ViewIds.birthDateView)).setLabelsFromResources(formatRes, placeholderRes);
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setEditTextListener(this);
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setImeOptions(EditorInfo.IME_ACTION_DONE);
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setMaxLength(9);
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setOnFocusListener(DocumentNumberClickListener.INSTANCE);
        ((LinearLayout) findCachedView(ViewIds.rootView)).setOnTouchListener(new GeneralTouchListener(this));
        // A null stored document number is replaced by a fallback string, so setText always
        // receives text; the dates are passed on exactly as stored.
        String documentNumber = getRegistrationData().getApplyForExtendedEventBean().getDocumentNumber();
        if (documentNumber == null) {
            documentNumber = NativeBridge.___78(13233);
        }
        long expiryDate = getRegistrationData().getApplyForExtendedEventBean().getExpiryDate();
        long birthDate = getRegistrationData().getBirthDate();
        FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        Checks.checkNotNull(documentNumberEditText, NativeBridge.___78(13234));
        documentNumberEditText.setText(documentNumber);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setDate(expiryDate);
        ((FormattedDateView) findCachedView(ViewIds.birthDateView)).setDate(birthDate);
        onRetry();
    }

    /**
     * Looks each id up once and reuses the View afterwards. If findViewById returns null, that
     * null is stored, but get gives null either way, so the id is looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Builds the toolbar with status text, back navigation, dropdown, title and description, and
     * stores it in the inherited toolbar field before the null check and return.
     */
    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setStatusText(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
        builder.enableBackNavigation();
        builder.enableDropdown();
        builder.setTitleAndDescription(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data));
        ToolbarDropdownFragment toolbarFragment = builder.build();
        this.toolbar = toolbarFragment;
        Checks.checkNotNull(toolbarFragment, NativeBridge.___78(13235));
        return toolbarFragment;
    }
}
