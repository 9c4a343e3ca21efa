/*
 * Collects a Swedish user's personal identity number, document number and document expiry date for
 * extended registration. It chooses labels and the document number length from the document kind
 * returned by getPersonalData(). onCreate applies the labels, fills the fields from the saved
 * registration bean, then runs onRetry. onRetry enables the next button only when all three fields
 * are complete, and it may offer to switch the document kind based on the number's prefix.
 * validateInput checks the SSN and the expiry date, onBeforeValidate copies the fields back into
 * the bean, and onProceed picks the next screen; every view lookup goes through findFormView's
 * cache.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AgeCalculator;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.DateParser;
import com.ralvivia.frejaeid.services.general.EmptyHolder;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import app.core2.BundledAssetImporter;
import app.core2.DocumentSpec;
import app.core2.DocumentType;
import app.core2.ErrorCode;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.InputFocusHelper;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import app.core2.ViewIds;

/**
 * Activity for entering data (SSN, document, documentNumber, date) for Sweden
 * extended user
 */
public class EnterDataSwedenActivity extends EnterDataBaseActivity {
    private final String logTag = EnterDataSwedenActivity.class.getSimpleName();
    private final String sisHorizontalPrefix = ___9.___78(21929);
    private final String taxAgencyPrefix = ___9.___78(21930);
    /**
     * Used both as the SSN field's input limit and, through isMaxLengthReached in onRetry, as the
     * length the SSN must reach before the next button is enabled.
     */
    private final int ssnMaxLength = 12;
    private final EmptyHolder checksumValidator;
    private final AgeCalculator lookupService;
    private final DateParser documentValidator;
    private final BuildChecks challengeChecker;
    /**
     * The document kind on entry to the screen; onBackPressed restores it, so a switch accepted in
     * the popup does not outlive this screen.
     */
    private DocumentSpec documentType;
    /**
     * Starts true and becomes false for good once the user cancels the switch popup, so the prompt
     * is not offered again while this activity instance lives.
     */
    private boolean switchPromptEnabled;
    /**
     * Created lazily by findFormView.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Collaborators come from the application singleton at construction time, so
     * FeidApplication.getInstance() must already return the application when the activity is
     * created.
     */
    public EnterDataSwedenActivity() {
        // Set activity related collaborating components
        checksumValidator = FeidApplication.getInstance().getChecksumValidator();
        lookupService = FeidApplication.getInstance().getAgeCalculator();
        documentValidator = FeidApplication.getInstance().getDateParser();
        challengeChecker = FeidApplication.getInstance().getBuildChecks();
        switchPromptEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any popup switch can change getPersonalData(), so back navigation can
        // restore it.
        documentType = DocumentSpec.fromId(getPersonalData().getId());
        // Labels must be applied before populateFields, because they set the document number's max
        // length, and onRetry's isMaxLengthReached check depends on that length.
        applyDocumentLabels();

        String savedSsn = getRegistrationData().getApplyForExtendedEventBean().getSsn();
        String emptyValue = ___9.___78(21961);
        // A null SSN or document number from the bean is replaced by the same value, so
        // populateFields never receives null text.
        String ssn = savedSsn == null ? emptyValue : savedSsn;

        String savedDocumentNumber = getRegistrationData().getApplyForExtendedEventBean().getDocumentNumber();

        populateFields(ssn, savedDocumentNumber != null ? savedDocumentNumber : emptyValue,
                getRegistrationData().getApplyForExtendedEventBean().getDocumentExpiryTimeInMiliseconds());

        // Sets the initial button state from the restored values and may show the switch prompt
        // straight away if the saved number matches another document kind.
        onRetry();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_account_status));
        builder.setCloseOnBack();
        builder.setContactSupport();
        builder.setContent(MediaSessionCompat.getString(R.string.header_label_title_adding_data),
                MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
        builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        ToolbarDropdownFragment fragment = builder.build();
        // Stored in the inherited toolbar field as well as returned, so the base class can reach
        // the built fragment.
        toolbar = fragment;
        return fragment;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_enter_data_sweden;
    }

    /**
     * Returns the view for id, calling findViewById only on a cache miss. A null result is cached
     * as null, so the next call with that id looks it up again.
     */
    public View findFormView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Ordinals 4, 0, 3, 6 and 2 each get their own five resource ids. Any other ordinal, such as 1
     * or 5, throws an INTERNAL_ERROR ActivityException, so this screen only supports these five
     * document kinds.
     */
    private void applyDocumentLabels() {
        // Cases are the ordinals of the selected document type
        switch (getPersonalData().ordinal()) {
            case 4:
                setDocumentFieldLabels(
                        R.string.documentDetails_label_descriptionNationalIdAboveDocumentNumber,
                        R.string.documentDetails_label_descriptionNationalIdAboveDatePicker,
                        R.string.documentDetails_inputField_placeholderNationalId,
                        R.string.date_format_swe_national_id,
                        R.string.documentDetails_formattedDateViewPlaceholder_nationalId_android);
                break;
            case 0:
                setDocumentFieldLabels(
                        R.string.documentDetails_label_descriptionIdSisHorizontalAboveDocumentNumber,
                        R.string.documentDetails_label_descriptionIdSisHorizontalAboveDatePicker,
                        R.string.documentDetails_inputField_placeholderSisHorizontal,
                        R.string.date_format_swe_sis_horizontal,
                        R.string.documentDetails_formattedDateViewPlaceholder_idSisHorizontalId_android);
                break;
            case 3:
                setDocumentFieldLabels(
                        R.string.documentDetails_label_descriptionDrivingLicenseAboveDocumentNumber,
                        R.string.documentDetails_label_descriptionDrivingLicenseAboveDatePicker,
                        R.string.documentDetails_inputField_placeholderDrivingLicence,
                        R.string.date_format_swe_driving_licence,
                        R.string.documentDetails_formattedDateViewPlaceholder_drivingLicense_android);
                break;
            case 6:
                setDocumentFieldLabels(
                        R.string.documentDetails_label_descriptionIdTaxAboveDocumentNumber,
                        R.string.documentDetails_label_descriptionIdTaxAboveDatePicker,
                        R.string.documentDetails_inputField_placeholderIdTax,
                        R.string.date_format_swe_tax_agency,
                        R.string.documentDetails_formattedDateViewPlaceholder_idTax_android);
                break;
            case 2:
                setDocumentFieldLabels(
                        R.string.documentDetails_label_descriptionPassportAboveDocumentNumber_sweden,
                        R.string.documentDetails_label_descriptionPassportAboveDatePicker_sweden,
                        R.string.documentDetails_inputField_placeholderPassport,
                        R.string.date_format_swe_passport,
                        R.string.documentDetails_formattedDateViewPlaceholder_passport_sweden_android);
                break;
            default:
                throw new ActivityException(ErrorCode.INTERNAL_ERROR,
                        ___9.___78(21940) + getPersonalData() +
                                ___9.___78(21941));
        }
    }

    /**
     * Sets the document number field's title, hint and max length, the expiry label text, and the
     * date view's format and placeholder. The max length comes from the current document kind.
     */
    private void setDocumentFieldLabels(int documentNameLabelKey,
                                        int documentExpiryDateLabelKey,
                                        int documentNumberPlaceholderKey,
                                        int formattedDateViewKey,
                                        int formattedDateViewPlaceholderKey) {
        // Apply values
        FeidEditTextWrapper documentNumberLabel = (FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText);

        documentNumberLabel.setTitle(MediaSessionCompat.getString(documentNameLabelKey));
        documentNumberLabel.setMaxLength(getPersonalData().getDocumentNumberLength());

        documentNumberLabel.setHint(MediaSessionCompat.getString(documentNumberPlaceholderKey));

        ((TextView) findFormView(ViewIds.expiryDateLabelTextView)).setText(documentExpiryDateLabelKey);

        FormattedDateView expiryFormattedDateView = (FormattedDateView) findFormView(ViewIds.expiryDateView);
        expiryFormattedDateView.setLabelsFromResources(formattedDateViewKey, formattedDateViewPlaceholderKey);
    }

    /**
     * Used both on first show and after a document switch. It sets text and then calls updateState
     * on each field, and it reattaches the listeners each time, so calling it again after a switch
     * reapplies the new state.
     */
    private void populateFields(String ssn, String documentNumber, long expiryDate) {
        final FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findFormView(ViewIds.ssnEditText);
        ssnEditText.setMaxLength(ssnMaxLength);
        ssnEditText.setText(ssn);
        ssnEditText.setEditTextListener(this);
        ssnEditText.updateState();
        ssnEditText.setOnFocusListener(IdentityFieldFocusListener.SSN_FIELD);

        final FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText);
        documentNumberEditText.setText(documentNumber);
        documentNumberEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        documentNumberEditText.setEditTextListener(this);
        documentNumberEditText.updateState();
        documentNumberEditText.setOnFocusListener(IdentityFieldFocusListener.DOCUMENT_NUMBER_FIELD);

        final FormattedDateView expiryDateView = (FormattedDateView) findFormView(ViewIds.expiryDateView);
        expiryDateView.setOnDateChangedListener(this);
        expiryDateView.setDate(expiryDate);
        expiryDateView.setOnFocusListener(ExpiryDateFocusListener.EXPIRY_DATE_FIELD);

        ((LinearLayout) findViewById(R.id.documentDetails_content)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                v.requestFocus();
                return getCurrentFocus() != null;
            }
        });
        // An empty SSN means a fresh entry, so the keyboard opens on the SSN field; restored data
        // keeps it hidden.
        if (TextUtils.isEmpty(ssn)) {
            InputFocusHelper.showKeyboard((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText));
        } else {
            hideKeyboard();
        }
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.documentDetails_btn_next;
    }

    @Override
    public void onProceed() {
        // In test builds any document except a passport loads a bundled asset into the session
        // instead of logging the click and navigating.
        if (challengeChecker.isTestBuild() && getPersonalData() != DocumentSpec.PASSPORT) {
            BundledAssetImporter.companion.importAssetIntoSession(getRegistrationStore(), this);
        } else {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_DATA_IS_CORRECT_BUTTON_CLICK);
            // When isDataValid() is true the user goes to the NFC info screen; otherwise they go
            // to the avatar photo info screen.
            startNewActivity((isDataValid() ?
                    ScreenRoute.NFC_INFO_ACTIVITY : ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY), false);
        }
    }

    @Override
    public boolean validateInput() {
        // The SSN must pass both the checksum test and the case-insensitive pattern. The document
        // number is not checked here.
        String ssn = ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).getText(); // Validate SSN
        if (checksumValidator.isChecksumCorrect(ssn) && Pattern.compile(___9.___78(21946), Pattern.CASE_INSENSITIVE).matcher(ssn).matches()) {
            // Validate date
            ((FormattedDateView) findFormView(ViewIds.expiryDateView)).clearError();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(((FormattedDateView) findFormView(ViewIds.expiryDateView)).getLocalTimeInMillis());
            // The expiry date, read as local millis into a Calendar, is accepted only if
            // isBeyondTwoWeeks holds; otherwise the date view shows its error.
            if (documentValidator.isBeyondTwoWeeks(calendar)) {
                return true;
            } else {
                ((FormattedDateView) findFormView(ViewIds.expiryDateView)).showErrorMessage();
            }
        } else {
            ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).setValidationError(true);
        }
        return false;
    }

    @Override
    public AgeCalculator.AgeGroup getValidationResult() {
        // The age group is derived from the date that documentValidator parses out of the raw SSN
        // text.
        return lookupService.getAgeGroup(documentValidator.parseDateTime(
                ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).getText()));
    }

    @Override
    public void onBeforeValidate() {
        // Unlike the document number below, the SSN is stored without trimming.
        getRegistrationData().getApplyForExtendedEventBean().setSsn(((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).getText());
        getRegistrationData().getApplyForExtendedEventBean().setDocumentNumber(
                ((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText)).getText().trim());
        getRegistrationData().getApplyForExtendedEventBean().setDocumentExpiryTimeInMiliseconds(
                ((FormattedDateView) findFormView(ViewIds.expiryDateView)).getLocalTimeInMillis());
        getRegistrationData().getApplyForExtendedEventBean().setCountry(DocumentType.SWEDEN);
        // The date of birth comes from parsing the SSN text, the same way as in
        // getValidationResult.
        getRegistrationData().setDateOfBirth(documentValidator.parseDateTime(
                ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).getText()));
    }

    @Override
    public void onRetry() {
        // All three must hold: the SSN at 12 characters, the document number at its kind's length,
        // and a valid expiry date.
        boolean enable = ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText))
                .isMaxLengthReached() &&
                ((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                        .isMaxLengthReached() &&
                ((FormattedDateView) findFormView(ViewIds.expiryDateView)).isValidDate();

        getNextButton().setEnabled(enable);

        if (enable) {
            // Once the form is complete the soft keyboard is kept hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (switchPromptEnabled) {
            String switchCheckMessage = ___9.___78(21951) + getPersonalData();

            // Offer another document type when the entered number looks like one of its numbers
            DocumentSpec detected;

            // Branch order matters. A number starting with taxAgencyPrefix while the kind is
            // NATIONAL_ID or ID_SIS_HORIZONTAL always suggests TAX_AGENCY_ID before the other
            // branches are tried. Passport and driving licence match no branch, so they never get
            // the prompt.
            if ((getPersonalData() == DocumentSpec.NATIONAL_ID ||
                    getPersonalData() == DocumentSpec.ID_SIS_HORIZONTAL) &&
                    ((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                            .getText().startsWith(taxAgencyPrefix)) {
                detected = DocumentSpec.TAX_AGENCY_ID;
            } else if (((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                    .getText().length() >= taxAgencyPrefix.length() &&
                    ((getPersonalData() == DocumentSpec.NATIONAL_ID) ||
                            (getPersonalData() == DocumentSpec.TAX_AGENCY_ID)) &&
                    ((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                            .getText().startsWith(sisHorizontalPrefix) &&
                    !((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                            .getText().startsWith(taxAgencyPrefix)) {

                detected = DocumentSpec.ID_SIS_HORIZONTAL;
            } else if (((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                    .getText().length() >= taxAgencyPrefix.length() &&
                    ((getPersonalData() == DocumentSpec.TAX_AGENCY_ID) ||
                            (getPersonalData() == DocumentSpec.ID_SIS_HORIZONTAL)) &&
                    !((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText))
                            .getText().startsWith(sisHorizontalPrefix)) {

                detected = DocumentSpec.NATIONAL_ID;
            } else {
                // No suggested kind means no popup. The button state set above still stands.
                return;
            }

            InputFocusHelper.hideKeyboard(getNextButton());

            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
            builder.setTitleRes(R.string.popup_enteringTaxId_title);
            builder.setDescription(MediaSessionCompat.getString(R.string.popup_enteringTaxId_description));
            builder.setCancelRes(R.string.btn_cancel);

            builder.setConfirmListener(new InfoPopup.ActionCallback() {
                @Override
                public void onAction() {
                    // Joins the old kind and the new kind into one from-to analytics parameter,
                    // read before setPersonalData changes the kind.
                    String fromTo = getPersonalData() + ___9.___78(21932) + detected;

                    FeidApplication.getInstance().getAnalytics()
                            .logEvent(AnalyticsEvent.ENTER_DATA_SWITCH_DOCUMENT_OK_BUTTON_CLICK);
                    FeidApplication.getInstance().getAnalytics()
                            .logEventWithParam(AnalyticsEvent.ENTER_DATA_SWITCH_FORM, new EventParam<>(ScreenName.FROM_TO, fromTo));

                    // The bean's document type is updated to match the newly chosen kind.
                    setPersonalData(detected);

                    getRegistrationData().getApplyForExtendedEventBean().setDocumentType(getPersonalData());

                    // The date is read before applyDocumentLabels swaps the date view's format,
                    // then passed back through populateFields, so the entered expiry date survives
                    // the switch.
                    long timeInMillis = ((FormattedDateView) findFormView(ViewIds.expiryDateView)).getLocalTimeInMillis();

                    applyDocumentLabels();

                    String ssn = ((FeidEditTextWrapper) findFormView(ViewIds.ssnEditText)).getText();
                    String documentNumber = ((FeidEditTextWrapper) findFormView(ViewIds.documentNumberEditText)).getText();

                    // SSN and document number are refilled with their current text, so only labels
                    // and limits change for the user.
                    populateFields(ssn, documentNumber, timeInMillis);
                }
            });

            builder.setCancelListener(new InfoPopup.CancelListener() {
                @Override
                public void onCancel() {
                    FeidApplication.getInstance().getAnalytics()
                            .logEvent(AnalyticsEvent.ENTER_DATA_SWITCH_DOCUMENT_CANCEL_BUTTON_CLICK);
                    switchPromptEnabled = false;
                }
            });

            showPopup(builder.build());
        }
    }

    @Override
    public void onBackPressed() {
        // Undoes any popup switch so the previous screen sees the original document kind in both
        // the personal data and the bean.
        setPersonalData(documentType);
        getRegistrationData().getApplyForExtendedEventBean().setDocumentType(getPersonalData());
        super.onBackPressed();
    }

}
