package app.core2;

import java.util.Objects;

/** The user's stored app configuration: account, registration state, document and preferences, as ConfigManager saves it. */
public class UserProfile implements Cloneable {
    /**
     * Also written by setUsername and setPrimaryEmail; whichever of the three setters runs last
     * wins.
     */
    private String email;
    private String uuid;
    /**
     * Also returned unchanged by getSessionId, getTokenId and getRawToken.
     */
    private String registrationId;
    private String configVersion;
    private String notificationId;
    /**
     * Also read through isTouchIdRegistered.
     */
    private boolean touchIdEnabled;
    private SupportedLanguage languageCode;
    /**
     * Written by setSelectedDocumentType, setDocument and setVettingDocumentType alike, and also
     * read by getDocumentSpec.
     */
    private DocumentSpec selectedDocumentType;
    private long documentExpirationDate;
    /**
     * Written by setRegistrationState, setStatus and setAccountStatus; all three replace the same
     * value, which getAccountStatus also returns.
     */
    private AccountStatus registrationState;
    private String countryCode;
    /**
     * A null value or DISABLED means test mode is off. It is also reached through getAddressType
     * and setAddressType.
     */
    private AddressType testMode;
    /**
     * Also returned by getCustomAddress and getAddress, whatever testMode holds.
     */
    private String testModeCustomUrl;
    private boolean deviceModelSent;
    private boolean restoreMode;
    private boolean registerToPlusTransactionEnabled;
    private boolean registerToExtendedTransactionEnabled;
    /**
     * getTags turns null into an empty string, while getSeenCoachmarksIds returns the value as
     * stored.
     */
    private String seenCoachmarksIds;
    /**
     * Also read and written as getOsVersion and setOsVersion.
     */
    private String mobileOsVersion;
    private String name;
    private String surname;
    private String dateOfBirth;
    /**
     * Also read and written as isFirstMyIdVisit and setFirstMyIdVisit.
     */
    private boolean showMyIdInfo;
    private boolean touchIdPrevented;
    /**
     * Also read and written as getExploreId and setExploreVersion.
     */
    private String exploreContentVersion;
    /**
     * isDeviceRegistered reports the negation, so a new profile counts as registered.
     */
    private boolean temporaryDevice;
    /**
     * Also read and written as isBiometricPromptEnabled and setBiometricPromptEnabled.
     */
    private boolean useBiometricFingerprintApi;
    /**
     * Also read and written as hasOpenedBefore and setOpenedBefore.
     */
    private boolean firstOpenEventSent;
    private boolean analyticsDisabled;
    private boolean legacyFlagEnabled;
    private boolean legacySettingEnabled;
    private boolean optionEnabled;
    private boolean disconnectDisabled;
    private boolean demoEligible;
    private boolean pinPending;
    private String description;
    private String customMessage;
    private String personalNumber;
    private String phoneNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isTouchIdEnabled() {
        return touchIdEnabled;
    }

    public void setTouchIdEnabled(boolean touchIdEnabled) {
        this.touchIdEnabled = touchIdEnabled;
    }

    public SupportedLanguage getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(SupportedLanguage languageCode) {
        this.languageCode = languageCode;
    }

    public DocumentSpec getSelectedDocumentType() {
        return selectedDocumentType;
    }

    public void setSelectedDocumentType(DocumentSpec selectedDocumentType) {
        this.selectedDocumentType = selectedDocumentType;
    }

    public long getDocumentExpirationDate() {
        return documentExpirationDate;
    }

    public void setDocumentExpirationDate(long documentExpirationDate) {
        this.documentExpirationDate = documentExpirationDate;
    }

    public AccountStatus getRegistrationState() {
        return registrationState;
    }

    public void setRegistrationState(AccountStatus registrationState) {
        this.registrationState = registrationState;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public AddressType getTestMode() {
        return testMode;
    }

    public void setTestMode(AddressType testMode) {
        this.testMode = testMode;
    }

    public String getTestModeCustomUrl() {
        return testModeCustomUrl;
    }

    public void setTestModeCustomUrl(String testModeCustomUrl) {
        this.testModeCustomUrl = testModeCustomUrl;
    }

    public boolean isDeviceModelSent() {
        return deviceModelSent;
    }

    public void setDeviceModelSent(boolean deviceModelSent) {
        this.deviceModelSent = deviceModelSent;
    }

    public boolean isRestoreMode() {
        return restoreMode;
    }

    public void setRestoreMode(boolean restoreMode) {
        this.restoreMode = restoreMode;
    }

    public boolean isRegisterToPlusTransactionEnabled() {
        return registerToPlusTransactionEnabled;
    }

    public void setRegisterToPlusTransactionEnabled(boolean registerToPlusTransactionEnabled) {
        this.registerToPlusTransactionEnabled = registerToPlusTransactionEnabled;
    }

    public boolean isRegisterToExtendedTransactionEnabled() {
        return registerToExtendedTransactionEnabled;
    }

    public void setRegisterToExtendedTransactionEnabled(boolean registerToExtendedTransactionEnabled) {
        this.registerToExtendedTransactionEnabled = registerToExtendedTransactionEnabled;
    }

    public String getSeenCoachmarksIds() {
        return seenCoachmarksIds;
    }

    public void setSeenCoachmarksIds(String seenCoachmarksIds) {
        this.seenCoachmarksIds = seenCoachmarksIds;
    }

    public String getMobileOsVersion() {
        return mobileOsVersion;
    }

    public void setMobileOsVersion(String mobileOsVersion) {
        this.mobileOsVersion = mobileOsVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public boolean isShowMyIdInfo() {
        return showMyIdInfo;
    }

    public void setShowMyIdInfo(boolean showMyIdInfo) {
        this.showMyIdInfo = showMyIdInfo;
    }

    public boolean isTouchIdPrevented() {
        return touchIdPrevented;
    }

    public void setTouchIdPrevented(boolean touchIdPrevented) {
        this.touchIdPrevented = touchIdPrevented;
    }

    public String getExploreContentVersion() {
        return exploreContentVersion;
    }

    public void setExploreContentVersion(String exploreContentVersion) {
        this.exploreContentVersion = exploreContentVersion;
    }

    public boolean isTemporaryDevice() {
        return temporaryDevice;
    }

    public void setTemporaryDevice(boolean temporaryDevice) {
        this.temporaryDevice = temporaryDevice;
    }

    public boolean isUseBiometricFingerprintApi() {
        return useBiometricFingerprintApi;
    }

    public void setUseBiometricFingerprintApi(boolean useBiometricFingerprintApi) {
        this.useBiometricFingerprintApi = useBiometricFingerprintApi;
    }

    public boolean isFirstOpenEventSent() {
        return firstOpenEventSent;
    }

    public void setFirstOpenEventSent(boolean firstOpenEventSent) {
        this.firstOpenEventSent = firstOpenEventSent;
    }

    // Other names the screens and services use for the same settings.

    public AccountStatus getAccountStatus() {
        return registrationState;
    }

    public void setStatus(AccountStatus status) {
        this.registrationState = status;
    }

    public AddressType getAddressType() {
        return testMode;
    }

    /**
     * Changing the address type also switches isTestMode, since both use testMode.
     */
    public void setAddressType(AddressType addressType) {
        this.testMode = addressType;
    }

    public String getCustomAddress() {
        return testModeCustomUrl;
    }

    public void setCustomAddress(String url) {
        this.testModeCustomUrl = url;
    }

    public String getAddress() {
        // Returns the stored custom URL whatever address type is chosen.
        return testModeCustomUrl;
    }

    /** The key of the user's market, the country code, e.g. for choosing the support page. */
    public String getKey() {
        return countryCode;
    }

    public String getCountry() {
        return countryCode;
    }

    public String getOsVersion() {
        return mobileOsVersion;
    }

    public void setOsVersion(String osVersion) {
        this.mobileOsVersion = osVersion;
    }

    public long getDocumentExpirationTime() {
        // The same value as getDocumentExpirationDate, in the same unit.
        return documentExpirationDate;
    }

    public DocumentSpec getDocumentSpec() {
        return selectedDocumentType;
    }

    public void setDocument(DocumentSpec document) {
        this.selectedDocumentType = document;
    }

    public void setVettingDocumentType(DocumentSpec document) {
        this.selectedDocumentType = document;
    }

    public String getExploreId() {
        return exploreContentVersion;
    }

    public void setExploreVersion(String version) {
        this.exploreContentVersion = version;
    }

    public String getFirstName() {
        return name;
    }

    public String getLastName() {
        return surname;
    }

    public String getFullName() {
        // If one part is null, the other is returned alone, and null if both are. "Ann" and "Lee"
        // give "Ann Lee". An empty name is not special: "" and "Lee" give " Lee".
        if (name == null) {
            return surname;
        }
        return surname == null ? name : name + " " + surname;
    }

    public String getBirthDate() {
        return dateOfBirth;
    }

    public boolean isDeviceDetailsSent() {
        return deviceModelSent;
    }

    public void setDeviceDetailsSent(boolean sent) {
        this.deviceModelSent = sent;
    }

    public boolean isRestore() {
        return restoreMode;
    }

    /** Test mode is on when a test server address is chosen. */
    public boolean isTestMode() {
        // A null testMode counts as off, so a new profile is never in test mode.
        return testMode != null && testMode != AddressType.DISABLED;
    }

    public boolean isTestUser() {
        // Gives the same answer as isTestMode; there is no separate test-user flag.
        return isTestMode();
    }

    public boolean isTouchIdRegistered() {
        return touchIdEnabled;
    }

    public boolean isBiometricPromptEnabled() {
        return useBiometricFingerprintApi;
    }

    public void setBiometricPromptEnabled(boolean enabled) {
        this.useBiometricFingerprintApi = enabled;
    }

    public boolean isFirstMyIdVisit() {
        return showMyIdInfo;
    }

    public void setFirstMyIdVisit(boolean firstVisit) {
        this.showMyIdInfo = firstVisit;
    }

    public boolean hasOpenedBefore() {
        return firstOpenEventSent;
    }

    public void setOpenedBefore(boolean openedBefore) {
        this.firstOpenEventSent = openedBefore;
    }

    public boolean isRegisteredToExtended() {
        return registerToExtendedTransactionEnabled;
    }

    public void setRegisterToPlus(boolean enabled) {
        this.registerToPlusTransactionEnabled = enabled;
    }

    public boolean isDeviceRegistered() {
        return !temporaryDevice;
    }

    public String getUserId() {
        return uuid;
    }

    public String getSessionId() {
        return registrationId;
    }

    public String getTokenId() {
        return registrationId;
    }

    public String getRawToken() {
        return registrationId;
    }

    public void setUsername(String username) {
        this.email = username;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.email = primaryEmail;
    }

    public void setDefaultNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getTags() {
        return seenCoachmarksIds == null ? "" : seenCoachmarksIds;
    }

    public void setTags(String tags) {
        this.seenCoachmarksIds = tags;
    }

    public SupportedLanguage getLanguage() {
        return languageCode;
    }

    public void setLanguage(SupportedLanguage language) {
        this.languageCode = language;
    }

    public boolean isAnalyticsDisabled() {
        return analyticsDisabled;
    }

    public void setAnalyticsDisabled(boolean analyticsDisabled) {
        this.analyticsDisabled = analyticsDisabled;
    }

    public boolean isLegacyFlagEnabled() {
        return legacyFlagEnabled;
    }

    public void setLegacyFlagEnabled(boolean enabled) {
        this.legacyFlagEnabled = enabled;
    }

    public boolean isLegacySettingEnabled() {
        return legacySettingEnabled;
    }

    public void setLegacySettingEnabled(boolean enabled) {
        this.legacySettingEnabled = enabled;
    }

    public void setOptionEnabled(boolean enabled) {
        this.optionEnabled = enabled;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public boolean isDisconnectDisabled() {
        return disconnectDisabled;
    }

    public boolean isDemoEligible() {
        return demoEligible;
    }

    public void setPinPending(boolean pinPending) {
        this.pinPending = pinPending;
    }

    public boolean isPinPending() {
        return pinPending;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public UserProfile clone() {
        try {
            // A shallow copy: fields are copied as references, so the copy shares its DocumentSpec
            // object with this profile.
            return (UserProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode cover the same 43 fields. A field added to one must be added to the
        // other, or equal profiles could hash differently.
        if (this == other) {
            return true;
        }
        // instanceof also accepts subclasses of UserProfile.
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile that = (UserProfile) other;
        return Objects.equals(email, that.email) &&
                Objects.equals(uuid, that.uuid) &&
                Objects.equals(registrationId, that.registrationId) &&
                Objects.equals(configVersion, that.configVersion) &&
                Objects.equals(notificationId, that.notificationId) &&
                touchIdEnabled == that.touchIdEnabled &&
                Objects.equals(languageCode, that.languageCode) &&
                Objects.equals(selectedDocumentType, that.selectedDocumentType) &&
                documentExpirationDate == that.documentExpirationDate &&
                Objects.equals(registrationState, that.registrationState) &&
                Objects.equals(countryCode, that.countryCode) &&
                Objects.equals(testMode, that.testMode) &&
                Objects.equals(testModeCustomUrl, that.testModeCustomUrl) &&
                deviceModelSent == that.deviceModelSent &&
                restoreMode == that.restoreMode &&
                registerToPlusTransactionEnabled == that.registerToPlusTransactionEnabled &&
                registerToExtendedTransactionEnabled == that.registerToExtendedTransactionEnabled &&
                Objects.equals(seenCoachmarksIds, that.seenCoachmarksIds) &&
                Objects.equals(mobileOsVersion, that.mobileOsVersion) &&
                Objects.equals(name, that.name) &&
                Objects.equals(surname, that.surname) &&
                Objects.equals(dateOfBirth, that.dateOfBirth) &&
                showMyIdInfo == that.showMyIdInfo &&
                touchIdPrevented == that.touchIdPrevented &&
                Objects.equals(exploreContentVersion, that.exploreContentVersion) &&
                temporaryDevice == that.temporaryDevice &&
                useBiometricFingerprintApi == that.useBiometricFingerprintApi &&
                firstOpenEventSent == that.firstOpenEventSent &&
                analyticsDisabled == that.analyticsDisabled &&
                legacyFlagEnabled == that.legacyFlagEnabled &&
                legacySettingEnabled == that.legacySettingEnabled &&
                optionEnabled == that.optionEnabled &&
                disconnectDisabled == that.disconnectDisabled &&
                demoEligible == that.demoEligible &&
                pinPending == that.pinPending &&
                Objects.equals(description, that.description) &&
                Objects.equals(customMessage, that.customMessage) &&
                Objects.equals(personalNumber, that.personalNumber) &&
                Objects.equals(phoneNumber, that.phoneNumber) &&
                Objects.equals(countryName, that.countryName) &&
                Objects.equals(countryPrefix, that.countryPrefix) &&
                manualModeEnabled == that.manualModeEnabled &&
                Objects.equals(mode, that.mode);
    }

    @Override
    public int hashCode() {
        // Lists the fields in the same order as equals; Objects.hash boxes the primitives.
        return Objects.hash(email, uuid, registrationId, configVersion, notificationId, touchIdEnabled, languageCode, selectedDocumentType, documentExpirationDate, registrationState, countryCode, testMode, testModeCustomUrl, deviceModelSent, restoreMode, registerToPlusTransactionEnabled, registerToExtendedTransactionEnabled, seenCoachmarksIds, mobileOsVersion, name, surname, dateOfBirth, showMyIdInfo, touchIdPrevented, exploreContentVersion, temporaryDevice, useBiometricFingerprintApi, firstOpenEventSent,
                analyticsDisabled, legacyFlagEnabled, legacySettingEnabled, optionEnabled, disconnectDisabled, demoEligible, pinPending, description, customMessage, personalNumber, phoneNumber, countryName, countryPrefix, manualModeEnabled, mode);
    }

    public void setAccountStatus(AccountStatus status) {
        this.registrationState = status;
    }

    /**
     * Their position in the class does not matter; these fields take part in equals and hashCode
     * like the ones above.
     */
    private String countryName;
    private String countryPrefix;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /** The country's phone prefix, chosen with the country. */
    public String getCountryPrefix() {
        return countryPrefix;
    }

    public void setCountryPrefix(String countryPrefix) {
        this.countryPrefix = countryPrefix;
    }

    /** Whether the document scan offers the manual photo at once rather than after a timeout. */
    private boolean manualModeEnabled;
    /** How transaction signing keys are handled; empty for the default. */
    private String mode = "";

    public boolean isManualModeEnabled() {
        return manualModeEnabled;
    }

    public String getMode() {
        // Never returns null: a null field is reported as the empty default.
        return mode != null ? mode : "";
    }

    /** The version of the installed app, as a comparable code (0 when it cannot be read). */
    public Transaction.AppVersion getVersion() {
        // Any exception, such as a failed package lookup or no application context yet, gives
        // AppVersion(0) instead of failing.
        try {
            android.content.Context context = com.ralvivia.frejaeid.general.FeidApplication.getInstance().getAppContext();
            // Reads the versionCode of this app's own package, with no extra flags.
            return new Transaction.AppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return new Transaction.AppVersion(0);
        }
    }
}
