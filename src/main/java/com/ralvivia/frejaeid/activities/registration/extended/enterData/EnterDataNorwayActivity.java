/*
 * Runs the Norway passport-data entry screen, with fields for first name, surname, an 11-digit
 * SSN, a document number and an expiry date. onCreate fills these from the registration session,
 * sets field lengths and listeners, and then calls onRetry, which enables the next button only
 * when every field is complete. onBeforeValidate copies the entered values into the session,
 * together with the NORWAY country and a birth date parsed from the SSN. validateInput checks the
 * SSN's two mod-11 check digits and a pattern, then the expiry date. The same SSN text drives
 * getValidationResult's age group, and onProceed picks the next screen from isDataValid.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.customviews.FeidEditTextWrapperNoCounter;
import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AgeCalculator;
import com.ralvivia.frejaeid.services.general.DateParser;
import com.ralvivia.frejaeid.services.general.EmptyHolder;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.core2.DocumentDataEditor;
import app.core2.EnterDataSession;
import app.core2.InputFocusHelper;
import app.core2.Checks;
import app.core2.AnalyticsEvent;
import app.core2.DocumentType;
import app.core2.ViewIds;
import app.core2.DocumentSpec;
import app.core2.ScreenRoute;

public final class EnterDataNorwayActivity extends EnterDataBaseActivity {
    /**
     * AgeCalculator from the application; getValidationResult passes it the birth date that
     * DateParser extracts from the SSN text.
     */
    private final AgeCalculator documentService;
    /**
     * validateInput only checks this for null and throws if it is; the check-digit arithmetic
     * itself runs inline in that method.
     */
    private final EmptyHolder ssnValidator;
    /**
     * DateParser used both to parse a birth date out of the SSN text and for the isBeyondTwoWeeks
     * expiry check.
     */
    private final DateParser personalDataService;
    /**
     * Created lazily by findCachedView; maps each view id to its View for the activity's lifetime.
     */
    private HashMap viewCache;

    /**
     * Validates in two stages and stops at the first failure. The SSN must have 11 characters,
     * pass both check digits and match a case-insensitive pattern; otherwise the SSN field is
     * flagged and false is returned. Next, any earlier expiry error is cleared, and the expiry
     * date must pass isBeyondTwoWeeks, or that field shows its error.
     */
    @Override
    public boolean validateInput() {
        Pattern pattern;
        EmptyHolder emptyHolder = this.ssnValidator;
        FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        Checks.checkNotNull(ssnEditText, NativeBridge.___78(2377));
        String text = ssnEditText.getText();
        if (emptyHolder == null) {
            throw null;
        }
        // Verifies both mod-11 check digits of the 11-digit number
        boolean valid = false;
        // Any other length leaves valid false, so no pattern is built and the SSN is rejected.
        // Each character goes through Integer.parseInt, so a non-digit in an 11-character string
        // throws NumberFormatException instead of returning false.
        if (text.length() == 11) {
            int[] digits = new int[text.length()];
            int i = 0;
            while (i < text.length()) {
                int next = i + 1;
                digits[i] = Integer.parseInt(text.substring(i, next));
                i = next;
            }
            // The first check digit weights digits 0 to 8 with 3, 7, 6, 1, 8, 9, 4, 5, 2; digit 3
            // is added with weight 1.
            int sum = digits[0] * 3;
            sum = (digits[1] * 7) + sum;
            sum = (digits[2] * 6) + sum + digits[3];
            sum = (digits[4] * 8) + sum;
            sum = (digits[5] * 9) + sum;
            sum = (digits[6] * 4) + sum;
            sum = (digits[7] * 5) + sum;
            sum = (digits[8] * 2) + sum;
            // A remainder of 0 gives check digit 0, and any other remainder r gives 11 - r.
            // Remainder 1 gives 10, which no single digit can match, so it is rejected. Example: a
            // sum of 50 leaves 6, so digits[9] must be 5.
            int firstCheck = sum % 11;
            if (firstCheck == 0) {
                firstCheck = 0;
            } else {
                firstCheck = 11 - firstCheck;
            }
            if (firstCheck != 10 && firstCheck == digits[9]) {
                // The second check digit weights digits 0 to 8 with 5, 4, 3, 2, 7, 6, 5, 4, 3 and
                // the first check digit with 2. That digit already equals digits[9], so this is
                // the same as weighting the tenth digit. The remainder rule is the same, and a
                // total of 100 leaves 1, giving a rejected 10.
                int secondSum = (digits[0] * 5) + (digits[1] * 4) + (digits[2] * 3) + (digits[3] * 2) + (digits[4] * 7) + (digits[5] * 6) + (digits[6] * 5) + (digits[7] * 4);
                int weightedFirstCheck = firstCheck * 2;
                int secondTotal = secondSum + (digits[8] * 3) + weightedFirstCheck;
                int secondCheck = secondTotal % 11;
                if (secondCheck == 0) {
                    secondCheck = 0;
                } else {
                    secondCheck = 11 - secondCheck;
                }
                if (secondCheck != 10 && secondCheck == digits[10]) {
                    valid = true;
                }
            }
        }
        if (valid) {
            // Flag 2 is Pattern.CASE_INSENSITIVE. The pattern is compiled only after both check
            // digits pass, and a null pattern counts as a rejection in the test below.
            pattern = Pattern.compile(NativeBridge.___78(2378), 2);
        } else {
            pattern = null;
        }
        if (!(pattern != null && pattern.matcher(text).matches())) {
            ((FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText)).setValidationError(true);
            return false;
        }
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).clearError();
        Calendar validDate = Calendar.getInstance();
        FormattedDateView expiryDayView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
        Checks.checkNotNull(expiryDayView, NativeBridge.___78(2379));
        validDate.setTimeInMillis(expiryDayView.getLocalTimeInMillis());
        // The expiry millis go into a Calendar because isBeyondTwoWeeks takes one; a false result
        // blocks progress even though the SSN has already passed.
        if (!this.personalDataService.isBeyondTwoWeeks(validDate)) {
            ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).showErrorMessage();
            return false;
        }
        return true;
    }

    /**
     * Runs before onCreate, so the application singleton must exist by then; the three services
     * are captured once and kept for the activity's lifetime.
     */
    public EnterDataNorwayActivity() {
        FeidApplication feidApplication = FeidApplication.getInstance();
        String nullCheckMessage = NativeBridge.___78(2374);
        Checks.checkNotNull(feidApplication, nullCheckMessage);
        this.ssnValidator = feidApplication.getEmptyHolder();
        FeidApplication feidApplication2 = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication2, nullCheckMessage);
        this.documentService = feidApplication2.getAgeCalculator();
        FeidApplication feidApplication3 = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication3, nullCheckMessage);
        this.personalDataService = feidApplication3.getDateParser();
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.documentDetails_btn_next;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_enter_data_norway;
    }

    /**
     * This screen has no birth-date field, so the age group comes from DateParser.parseDate
     * applied to the raw SSN text.
     */
    @Override
    public AgeCalculator.AgeGroup getValidationResult() {
        AgeCalculator ageCalculator = this.documentService;
        DateParser dateParser = this.personalDataService;
        FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        Checks.checkNotNull(ssnEditText, NativeBridge.___78(2375));
        return ageCalculator.getAgeGroup(dateParser.parseDate(ssnEditText.getText()));
    }

    /**
     * After logging the confirm click, the base class's isDataValid chooses between the NFC info
     * screen when true and the avatar photo info screen when false.
     */
    @Override
    public void onProceed() {
        FeidApplication feidApplication = FeidApplication.getInstance();
        Checks.checkNotNull(feidApplication, NativeBridge.___78(2376));
        feidApplication.getAnalytics().logEvent(AnalyticsEvent.ENTER_DATA_DATA_IS_CORRECT_BUTTON_CLICK);
        startNewActivity(isDataValid() ? ScreenRoute.NFC_INFO_ACTIVITY : ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY, false);
    }

    /**
     * Enables the next button only if, in this order, the SSN has reached its maximum length of
     * 11, the document number has reached the DocumentSpec maximum, first name and surname are
     * non-empty, and the expiry date is valid; the first failed check disables it. When the button
     * is enabled, soft input mode 3, the platform's always-hidden state, hides the keyboard.
     */
    @Override
    public void onRetry() {
        FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        Checks.checkNotNull(ssnEditText, NativeBridge.___78(2380));
        boolean ssnComplete = ssnEditText.isMaxLengthReached();
        boolean enabled = true;
        if (ssnComplete) {
            FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
            Checks.checkNotNull(documentNumberEditText, NativeBridge.___78(2381));
            if (documentNumberEditText.isMaxLengthReached()) {
                FeidEditTextWrapperNoCounter nameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.nameEditText);
                Checks.checkNotNull(nameEditText, NativeBridge.___78(2382));
                CharSequence nameText = nameEditText.getText();
                Checks.checkNotNull(nameText, NativeBridge.___78(2383));
                if (nameText.length() > 0) {
                    FeidEditTextWrapperNoCounter surnameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.surnameEditText);
                    Checks.checkNotNull(surnameEditText, NativeBridge.___78(2384));
                    CharSequence surnameText = surnameEditText.getText();
                    Checks.checkNotNull(surnameText, NativeBridge.___78(2385));
                    if (surnameText.length() > 0) {
                        FormattedDateView expiryDateView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
                        Checks.checkNotNull(expiryDateView, NativeBridge.___78(2386));
                        if (!expiryDateView.isValidDate()) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        getNextButton().setEnabled(enabled);
        if (enabled) {
            getWindow().setSoftInputMode(3);
        }
    }

    /**
     * Copies every field into the session, so stored data mirrors the screen whatever
     * validateInput decides later. First name, surname and SSN are stored untrimmed, while the
     * document number is trimmed.
     */
    @Override
    public void onBeforeValidate() {
        EnterDataSession registrationData = getRegistrationData();
        DocumentDataEditor documentData = registrationData.getApplyForExtendedEventBean();
        FeidEditTextWrapperNoCounter nameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.nameEditText);
        Checks.checkNotNull(nameEditText, NativeBridge.___78(2387));
        documentData.setFirstName(nameEditText.getText());
        FeidEditTextWrapperNoCounter surnameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.surnameEditText);
        Checks.checkNotNull(surnameEditText, NativeBridge.___78(2388));
        documentData.setSurname(surnameEditText.getText());
        FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        String ssnNullCheckMessage = NativeBridge.___78(2389);
        Checks.checkNotNull(ssnEditText, ssnNullCheckMessage);
        documentData.setSocialSecurityNumber(ssnEditText.getText());
        FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        Checks.checkNotNull(documentNumberEditText, NativeBridge.___78(2390));
        CharSequence documentNumberText = documentNumberEditText.getText();
        Checks.checkNotNull(documentNumberText, NativeBridge.___78(2391));
        // Trim leading and trailing whitespace
        int length = documentNumberText.length() - 1;
        // Same trim as the general screen: characters that compare <= 32, the space code, are
        // removed from both ends, and an empty or all-blank number is stored as an empty string.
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
        documentData.setDocumentNumber(documentNumberText.subSequence(i, length + 1).toString());
        FormattedDateView expiryDateView = (FormattedDateView) findCachedView(ViewIds.expiryDateView);
        Checks.checkNotNull(expiryDateView, NativeBridge.___78(2392));
        documentData.setExpiryDate(expiryDateView.getLocalTimeInMillis());
        // Country is always stored as NORWAY on this screen. The birth date is parsed from the SSN
        // text, so changing the SSN also changes the stored birth date.
        documentData.setCountry(DocumentType.NORWAY);
        DateParser dateParser = this.personalDataService;
        FeidEditTextWrapper ssnEditText2 = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        Checks.checkNotNull(ssnEditText2, ssnNullCheckMessage);
        registrationData.setBirthDate(dateParser.parseDate(ssnEditText2.getText()));
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // Each null session value falls back to one shared string so every setText gets text;
        // first name and surname are shown with each word capitalised.
        super.onCreate(bundle);
        String firstName = getRegistrationData().getApplyForExtendedEventBean().getFirstName();
        String fallback = NativeBridge.___78(2393);
        if (firstName == null) {
            firstName = fallback;
        }
        String surname = getRegistrationData().getApplyForExtendedEventBean().getSurname();
        if (surname == null) {
            surname = fallback;
        }
        String ssn = getRegistrationData().getApplyForExtendedEventBean().getSocialSecurityNumber();
        if (ssn == null) {
            ssn = fallback;
        }
        String documentNumber = getRegistrationData().getApplyForExtendedEventBean().getDocumentNumber();
        if (documentNumber == null) {
            documentNumber = fallback;
        }
        long expiryDate = getRegistrationData().getApplyForExtendedEventBean().getExpiryDate();
        ((TextView) findCachedView(ViewIds.titleTextView)).setText(R.string.documentDetails_label_title);
        FeidEditTextWrapper documentNumberEditText = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        String documentNumberNullCheckMessage = NativeBridge.___78(2394);
        Checks.checkNotNull(documentNumberEditText, documentNumberNullCheckMessage);
        documentNumberEditText.setTitle(getString(R.string.documentDetails_label_descriptionPassportAboveDocumentNumber_general));
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setMaxLength(getPersonalData().getMaxLength());
        FeidEditTextWrapper documentNumberEditText2 = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        Checks.checkNotNull(documentNumberEditText2, documentNumberNullCheckMessage);
        documentNumberEditText2.setHint(getString(R.string.documentDetails_inputField_placeholderPassport));
        ((TextView) findCachedView(ViewIds.expiryDateLabelTextView)).setText(R.string.documentDetails_label_descriptionPassportAboveDatePicker_general);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setLabelsFromResources(R.string.date_format_norway_passport, R.string.documentDetails_formattedDateViewPlaceholder_passport_norway_android);
        FeidEditTextWrapperNoCounter nameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.nameEditText);
        String nameNullCheckMessage = NativeBridge.___78(2395);
        Checks.checkNotNull(nameEditText, nameNullCheckMessage);
        nameEditText.setText(MediaSessionCompat.capitalizeWords(firstName));
        ((FeidEditTextWrapperNoCounter) findCachedView(ViewIds.nameEditText)).setEditTextListener(this);
        FeidEditTextWrapperNoCounter surnameEditText = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.surnameEditText);
        Checks.checkNotNull(surnameEditText, NativeBridge.___78(2396));
        surnameEditText.setText(MediaSessionCompat.capitalizeWords(surname));
        ((FeidEditTextWrapperNoCounter) findCachedView(ViewIds.surnameEditText)).setEditTextListener(this);
        DocumentSpec personalData = getPersonalData();
        FeidEditTextWrapper documentNumberEditText3 = (FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText);
        documentNumberEditText3.setImeOptions(EditorInfo.IME_ACTION_DONE);
        documentNumberEditText3.setEditTextListener(this);
        ((FeidEditTextWrapper) findCachedView(ViewIds.documentNumberEditText)).setOnFocusListener(NorwayDocumentNumberClickListener.INSTANCE);
        // On both the document number and SSN fields, prepareInput runs before setMaxLength and
        // setText.
        documentNumberEditText3.prepareInput();
        documentNumberEditText3.setMaxLength(personalData.getMaxLength());
        documentNumberEditText3.setText(documentNumber);
        FeidEditTextWrapper ssnEditText = (FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText);
        ssnEditText.setEditTextListener(this);
        ((FeidEditTextWrapper) findCachedView(ViewIds.ssnEditText)).setOnFocusListener(SsnClickListener.INSTANCE);
        ssnEditText.prepareInput();
        // 11 is the length validateInput requires for the check-digit test, and onRetry's
        // isMaxLengthReached tests against it.
        ssnEditText.setMaxLength(11);
        ssnEditText.setText(ssn);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setOnDateChangedListener(this);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setDate(expiryDate);
        ((FormattedDateView) findCachedView(ViewIds.expiryDateView)).setOnFocusListener(ExpiryDateClickListener.INSTANCE);
        ((LinearLayout) findCachedView(ViewIds.rootView)).setOnTouchListener(new NorwayTouchListener(this));
        // When the first name is empty after the null fallback, focus moves to the name field;
        // otherwise the keyboard is hidden.
        if (firstName.length() == 0) {
            FeidEditTextWrapperNoCounter nameEditText2 = (FeidEditTextWrapperNoCounter) findCachedView(ViewIds.nameEditText);
            Checks.checkNotNull(nameEditText2, nameNullCheckMessage);
            InputFocusHelper.focusInput(nameEditText2);
        } else {
            hideKeyboard();
        }
        // This last call sets the next button's state from the filled-in values.
        onRetry();
    }

    /**
     * Looks each id up once and reuses the View afterwards. A null from findViewById is stored,
     * but get gives null either way, so that id is looked up again on every call.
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
        Checks.checkNotNull(toolbarFragment, NativeBridge.___78(2397));
        return toolbarFragment;
    }
}
