/*
 * Fills a data overview screen from the session that secureRequestClient returns from
 * getDeviceInfo(): name and surname, document number, birth date and expiry date, and a privacy
 * policy link. The constructor takes three collaborators from the FeidApplication singleton, and
 * every other method reads them from those fields. The country code in the ConfigManager's
 * UserProfile picks how names are formatted and which date format pair both date views use. The
 * toolbar is built one way for Sweden and another way for all other countries. Pressing the button
 * always goes on to the avatar photo info screen.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.customviews.FeidEditTextWrapperNoCounter;
import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AddressRepository;
import app.core2.ConfigManager;
import app.core2.Country;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import core.NullChecks;
import app.core2.SecureRequestClient;
import app.core2.ScreenRoute;
import app.core2.UserProfile;
import app.core2.ViewIds;

import java.util.HashMap;

public final class DataOverviewActivity extends InfoActivity {
    private final String tag = DataOverviewActivity.class.getSimpleName();
    /**
     * Set once in the constructor. The name stands as it is, but onCreate, formatForCountry and
     * createToolbar use it to read the user's country.
     */
    private final ConfigManager registrationData;
    private final SecureRequestClient secureRequestClient;
    /**
     * Holds the AddressRepository from the application, despite its name. In the shown code it is
     * read only through the static getNfcManager accessor.
     */
    private final AddressRepository nfcManager;
    /**
     * Maps a view id to the View found for it. It stays null until the first call to
     * _$_findCachedViewById creates it.
     */
    private HashMap _$_findViewCache;

    /**
     * Fetches the application instance again for each field and checks it is not null, with a
     * message produced by NativeBridge. The fields are therefore set before onCreate runs.
     */
    public DataOverviewActivity() {
        FeidApplication s02 = FeidApplication.getInstance();
        NullChecks.checkNotNull(s02, NativeBridge.___78(23347));
        this.registrationData = s02.getConfigManager();
        FeidApplication s03 = FeidApplication.getInstance();
        NullChecks.checkNotNull(s03, NativeBridge.___78(23347));
        this.secureRequestClient = s03.getSecureRequestClient();
        FeidApplication s04 = FeidApplication.getInstance();
        NullChecks.checkNotNull(s04, NativeBridge.___78(23347));
        this.nfcManager = s04.getAddressRepository();
    }

    /**
     * Accessors let helper classes such as the click listener read these private fields.
     */
    public static final ConfigManager getRegistrationData(DataOverviewActivity activity) {
        return activity.registrationData;
    }

    public static final AddressRepository getNfcManager(DataOverviewActivity activity) {
        return activity.nfcManager;
    }

    // Names are reformatted only for Norway; other countries get the text unchanged.
    private final String formatForCountry(String text) {
        // Every caller goes through this null check on the config, so a missing config stops here
        // before any text is shown.
        ConfigManager configManager = this.registrationData;
        NullChecks.checkNotNull(configManager, NativeBridge.___78(23348));
        UserProfile config = configManager.getConfig();
        NullChecks.checkNotNull(config, NativeBridge.___78(23349));
        // For example, a Swedish profile fails this comparison and the name is returned exactly as
        // stored in the document.
        if (!NullChecks.areEqual(config.getCountryCode(), Country.NORWAY.getCode())) {
            return text;
        }
        return MediaSessionCompat.capitalizeWords(text);
    }

    /**
     * Passes one format pair to both the expiry date view and the birth date view, so the two
     * dates always share a format. The second id is the placeholder used as the error format.
     */
    private final void setDateFormats(int dateFormatId, int errorFormatId) {
        ((FormattedDateView) _$_findCachedViewById(ViewIds.expiryDateView)).setDateFormat(dateFormatId, errorFormatId);
        ((FormattedDateView) _$_findCachedViewById(ViewIds.birthDateView)).setDateFormat(dateFormatId, errorFormatId);
    }

    @Override
    public int getButtonLabelRes() {
        return com.ralvivia.mobile.frejaeid.R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return com.ralvivia.mobile.frejaeid.R.layout.content_data_overview;
    }

    /**
     * Moves forward without reading the edited fields back, so any changes made on this screen are
     * not saved by this method.
     */
    @Override
    public void onNextPressed() {
        startNewActivity(ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the activity is set up before the view lookups below.
        super.onCreate(savedInstanceState);
        SecureRequestClient requestClient = this.secureRequestClient;
        NullChecks.checkNotNull(requestClient, NativeBridge.___78(23350));
        // The whole screen is filled only when a session exists. Without one, every view keeps its
        // layout defaults and no click listener is attached to the privacy link.
        if (requestClient.getDeviceInfo() != null) {
            SecureRequestClient documentClient = this.secureRequestClient;
            NullChecks.checkNotNull(documentClient, NativeBridge.___78(23350));
            // Calls getDeviceInfo() again rather than reusing the earlier result. The document
            // type is read here but is not null-checked until after both names are set.
            DocumentDataEditor document = documentClient.getDeviceInfo().getDocument();
            DocumentSpec documentSpec = document.getDocumentType();
            TextView titleTextView = (TextView) _$_findCachedViewById(ViewIds.titleTextView);
            NullChecks.checkNotNull(titleTextView, NativeBridge.___78(23351));
            titleTextView.setText(getString(com.ralvivia.mobile.frejaeid.R.string.nfc_dataOverview_title));
            FeidEditTextWrapperNoCounter nameField = (FeidEditTextWrapperNoCounter) _$_findCachedViewById(ViewIds.nameEditText);
            NullChecks.checkNotNull(nameField, NativeBridge.___78(23352));
            String name = document.getName();
            NullChecks.checkNotNull(name, NativeBridge.___78(23353));
            // Name and surname both pass through formatForCountry, so only Norwegian profiles see
            // them changed.
            nameField.setText(formatForCountry(name));
            FeidEditTextWrapperNoCounter surnameField = (FeidEditTextWrapperNoCounter) _$_findCachedViewById(ViewIds.surnameEditText);
            NullChecks.checkNotNull(surnameField, NativeBridge.___78(23354));
            String surname = document.getSurname();
            NullChecks.checkNotNull(surname, NativeBridge.___78(23355));
            surnameField.setText(formatForCountry(surname));
            NullChecks.checkNotNull(documentSpec, NativeBridge.___78(23356));
            ((FeidEditTextWrapper) _$_findCachedViewById(ViewIds.documentNumberEditText)).setMaxLength(documentSpec.getDocumentNumberLength());
            ((FeidEditTextWrapper) _$_findCachedViewById(ViewIds.documentNumberEditText)).setImeOptions(EditorInfo.IME_ACTION_DONE);
            ((FeidEditTextWrapper) _$_findCachedViewById(ViewIds.documentNumberEditText)).moveCursorToEnd();
            // The lines just above limit the field to the spec's documentNumberLength, set the
            // keyboard action to Done and move the cursor. These run before the title and text are
            // set.
            FeidEditTextWrapper documentNumberField = (FeidEditTextWrapper) _$_findCachedViewById(ViewIds.documentNumberEditText);
            NullChecks.checkNotNull(documentNumberField, NativeBridge.___78(23357));
            documentNumberField.setTitle(getString(com.ralvivia.mobile.frejaeid.R.string.nfc_dataOverview_label_documentNumber));
            FeidEditTextWrapper documentNumberValueField = (FeidEditTextWrapper) _$_findCachedViewById(ViewIds.documentNumberEditText);
            NullChecks.checkNotNull(documentNumberValueField, NativeBridge.___78(23357));
            documentNumberValueField.setText(document.getDocumentNumber());
            SecureRequestClient sessionClient = this.secureRequestClient;
            NullChecks.checkNotNull(sessionClient, NativeBridge.___78(23350));
            // The session is fetched a third time. Its birth date, and its document's expiry date,
            // fill the date views after the formats are chosen.
            EnterDataSession userData = sessionClient.getDeviceInfo();
            ConfigManager configManager = this.registrationData;
            NullChecks.checkNotNull(configManager, NativeBridge.___78(23358));
            UserProfile config = configManager.getConfig();
            NullChecks.checkNotNull(config, NativeBridge.___78(23359));
            String countryCode = config.getCountryCode();
            // Only the six listed countries get a format pair. For example, a German profile gets
            // the germany passport format and placeholder. Any other code skips setDateFormats,
            // and the date views keep whatever format they already have.
            if (NullChecks.areEqual(countryCode, Country.SWEDEN.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_swe_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_sweden_android);
            } else if (NullChecks.areEqual(countryCode, Country.NORWAY.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_norway_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_norway_android);
            } else if (NullChecks.areEqual(countryCode, Country.FINLAND.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_finland_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_finland_android);
            } else if (NullChecks.areEqual(countryCode, Country.DENMARK.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_denmark_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_denmark_android);
            } else if (NullChecks.areEqual(countryCode, Country.UNITED_KINGDOM.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_uk_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_uk_android);
            } else if (NullChecks.areEqual(countryCode, Country.GERMANY.getCode())) {
                setDateFormats(com.ralvivia.mobile.frejaeid.R.string.date_format_germany_passport, com.ralvivia.mobile.frejaeid.R.string.documentDetails_formattedDateViewPlaceholder_passport_germany_android);
            }
            ((FormattedDateView) _$_findCachedViewById(ViewIds.birthDateView)).setDate(userData.getBirthDate());
            ((FormattedDateView) _$_findCachedViewById(ViewIds.expiryDateView)).setDate(userData.getDocument().getExpiryDate());
            ((TextView) _$_findCachedViewById(ViewIds.documentDetails_privacyPolicy_url_link)).setOnClickListener(new DataOverviewClickListener(this));
        }
    }

    /**
     * Returns the view for id i, calling findViewById only when the cache has no entry. The map is
     * keyed by the boxed id. A null result is stored too, but get returns null for it, so the next
     * call looks the view up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // Every variant gets close-on-back and a contact-support entry before the branch on
        // country.
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();
        builder.setContactSupport();
        ConfigManager configManager = this.registrationData;
        NullChecks.checkNotNull(configManager, NativeBridge.___78(23360));
        // The Swedish variant shows the account status title, and its content passes false as the
        // third argument. It also marks the BASIC_TO_EXTENDED_ADD_DOCUMENT registration step,
        // which the other variant never sets.
        if (configManager.isSweden()) {
            builder.setTitle(MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_status_account_status));
            builder.setContent(MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_title_adding_data), MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_description_adding_data), false);
            builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        } else {
            builder.setTitle(MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_status_adding_data));
            builder.setHeaderLines(MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_title_adding_data), MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_description_adding_data));
        }
        // The built fragment is stored in the inherited toolbar field and checked not null before
        // it is returned.
        this.toolbar = builder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        NullChecks.checkNotNull(toolbarDropdownFragment, NativeBridge.___78(23361));
        return toolbarDropdownFragment;
    }
}
