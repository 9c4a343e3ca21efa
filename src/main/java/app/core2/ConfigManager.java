/*
 * Loads, caches and saves the user profile and the token identity as java.util.Properties through
 * a PropertiesStore, and reads default settings and PEM certificates from the Android assets. Each
 * profile field is read and written under a property key resolved from PropertyKey, with
 * parseConfig and saveConfig mirroring each other. Two static caches, one for the profile and one
 * for the token identity, are shared by every instance. Each save or reset clears the matching
 * cache, so the next getter reloads from the store. Asset and read failures surface as
 * ActivityException with an ErrorCode, and many methods near the end only delegate to getConfig or
 * checks built on it.
 */
package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.Base64Codec;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ConfigManager {
    /**
     * Shared by all instances. getConfig fills it lazily, and saveConfig, saveProperties and
     * resetConfig set it back to null so the next read parses the stored properties again.
     * getConfig hands out this same object, so a caller that mutates it changes what every other
     * caller sees until the cache is cleared.
     */
    private static UserProfile cachedConfig;
    /**
     * getTokenConfig leaves this null when the stored token properties are empty, so each call
     * then loads the store again until saveTokenConfig writes a token.
     */
    private static Identity cachedTokenConfig;
    /**
     * Key names are resolved once. A field round-trips only if the reader and the writer
     * (parseConfig and saveConfig, or getTokenConfig and saveTokenConfig) use the same constant
     * for it.
     */
    private static final String configVersionKey = PropertyKey.CONFIG_VERSION.getKey();
    private static final String countryCodeKey = PropertyKey.COUNTRY_CODE.getKey();
    private static final String dateOfBirthKey = PropertyKey.DATE_OF_BIRTH.getKey();
    private static final String deviceModelSentKey = PropertyKey.DEVICE_MODEL_AND_DEVICE_FRIENDLY_NAME_SENT.getKey();
    private static final String documentExpirationKey = PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey();
    private static final String emailKey = PropertyKey.EMAIL.getKey();
    private static final String exploreContentVersionKey = PropertyKey.EXPLORE_CONTENT_VERSION.getKey();
    private static final String firstOpenEventSentKey = PropertyKey.FIRST_OPEN_EVENT_SENT.getKey();
    private static final String icvKey = PropertyKey.ICV.getKey();
    private static final String languageCodeKey = PropertyKey.LANGUAGE_CODE.getKey();
    private static final String mobileOsVersionKey = PropertyKey.MOBILE_OS_VERSION.getKey();
    private static final String nameKey = PropertyKey.NAME.getKey();
    private static final String notificationIdKey = PropertyKey.NOTIFICATION_ID.getKey();
    private static final String ocraSuiteKey = PropertyKey.OCRA_SUITE.getKey();
    private static final String registerToExtendedKey = PropertyKey.REGISTER_TO_EXTENDED_TRANSACTION_ENABLED.getKey();
    private static final String registerToPlusKey = PropertyKey.REGISTER_TO_PLUS_TRANSACTION_ENABLED.getKey();
    private static final String registrationIdKey = PropertyKey.REGISTRATION_ID.getKey();
    private static final String registrationStateKey = PropertyKey.REGISTRATION_STATE.getKey();
    private static final String restoreModeKey = PropertyKey.RESTORE_MODE.getKey();
    private static final String seenCoachmarksIdsKey = PropertyKey.SEEN_COACHMARKS_IDS.getKey();
    private static final String selectedDocumentTypeKey = PropertyKey.SELECTED_DOCUMENT_TYPE.getKey();
    private static final String serialNumberKey = PropertyKey.SERIAL_NUMBER.getKey();
    private static final String showMyIdInfoKey = PropertyKey.SHOW_MY_ID_INFO.getKey();
    private static final String surnameKey = PropertyKey.SURNAME.getKey();
    private static final String temporaryDeviceKey = PropertyKey.TEMPORARY_DEVICE.getKey();
    private static final String testModeCustomUrlKey = PropertyKey.TEST_MODE_CUSTOM_URL.getKey();
    private static final String testModeKey = PropertyKey.TEST_MODE.getKey();
    private static final String tokenKeyKey = PropertyKey.TOKEN_KEY.getKey();
    private static final String tokenPrivateKeyKey = PropertyKey.TOKEN_PRIVATE_KEY.getKey();
    private static final String touchIdEnabledKey = PropertyKey.TOUCH_ID_ENABLED.getKey();
    private static final String touchIdPreventedKey = PropertyKey.TOUCH_ID_PREVENTED.getKey();
    private static final String uuidKey = PropertyKey.UUID.getKey();
    private static final String useBiometricFingerprintApiKey = PropertyKey.USE_BIOMETRIC_FINGERPRINT_API.getKey();
    private final Context context;
    private final Base64Codec service;
    private final PropertiesStore store;

    /**
     * readCertificates loads one certificate per constant in declaration order, so each constant
     * needs a matching asset or every call to it fails.
     */
    private enum CertificateFile {
        PRODUCTION_CERTIFICATE_FILE("wild.prod.frejaeid.com.pem"),
        TEST_CERTIFICATE_FILE("wild.test.frejaeid.com.pem"),
        DEPRECATED_PRODUCTION_CERTIFICATE_FILE("deprecated.prod.frejaeid.com.pem"),
        DEPRECATED_TEST_CERTIFICATE_FILE("deprecated.test.frejaeid.com.pem"),
        DEMO_CERTIFICATE_FILE("frejaeid.demo.pem"),
        DOCKER_TEST_CERTIFICATE_FILE("docker.test.ralvivia.se.pem");
        
        private String fileName;

        private CertificateFile(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return this.fileName;
        }
    }

    public ConfigManager(Context context, PropertiesStore propertiesStore, Base64Codec base64Codec) {
        this.context = context;
        this.store = propertiesStore;
        this.service = base64Codec;
    }

    /**
     * Boolean fields go through Boolean.parseBoolean, so a missing key or any text other than true
     * in any letter case gives false: "TRUE" reads as true, "yes" as false. Test mode falls back
     * to the DISABLED code when its key is absent, while the other keys have no default here.
     */
    private UserProfile parseConfig(Properties properties) {
        UserProfile userProfile = new UserProfile();
        userProfile.setEmail(properties.getProperty(emailKey));
        userProfile.setUuid(properties.getProperty(uuidKey));
        userProfile.setRegistrationId(properties.getProperty(registrationIdKey));
        userProfile.setConfigVersion(properties.getProperty(configVersionKey));
        userProfile.setNotificationId(properties.getProperty(notificationIdKey));
        userProfile.setTouchIdEnabled(Boolean.parseBoolean(properties.getProperty(touchIdEnabledKey)));
        userProfile.setLanguageCode(SupportedLanguage.parse(properties.getProperty(languageCodeKey)));
        // Enum.valueOf throws NullPointerException for a missing key and IllegalArgumentException
        // for an unknown name; saveConfig writes name(), which reads back exactly.
        userProfile.setSelectedDocumentType(DocumentSpec.valueOf(properties.getProperty(selectedDocumentTypeKey)));
        // Long.parseLong throws NumberFormatException when this key is missing or not a whole
        // number, so any stored set that getConfig parses must contain it.
        userProfile.setDocumentExpirationDate(Long.parseLong(properties.getProperty(documentExpirationKey)));
        userProfile.setRegistrationState(AccountStatus.parse(properties.getProperty(registrationStateKey)));
        userProfile.setCountryCode(properties.getProperty(countryCodeKey));
        userProfile.setTestMode(AddressType.parse(properties.getProperty(testModeKey, AddressType.DISABLED.getCode())));
        userProfile.setTestModeCustomUrl(properties.getProperty(testModeCustomUrlKey));
        userProfile.setDeviceModelSent(Boolean.parseBoolean(properties.getProperty(deviceModelSentKey)));
        userProfile.setRestoreMode(Boolean.parseBoolean(properties.getProperty(restoreModeKey)));
        userProfile.setRegisterToPlusTransactionEnabled(Boolean.parseBoolean(properties.getProperty(registerToPlusKey)));
        userProfile.setRegisterToExtendedTransactionEnabled(Boolean.parseBoolean(properties.getProperty(registerToExtendedKey)));
        userProfile.setSeenCoachmarksIds(properties.getProperty(seenCoachmarksIdsKey));
        userProfile.setMobileOsVersion(properties.getProperty(mobileOsVersionKey));
        userProfile.setName(properties.getProperty(nameKey));
        userProfile.setSurname(properties.getProperty(surnameKey));
        userProfile.setDateOfBirth(properties.getProperty(dateOfBirthKey));
        userProfile.setShowMyIdInfo(Boolean.parseBoolean(properties.getProperty(showMyIdInfoKey)));
        userProfile.setTouchIdPrevented(Boolean.parseBoolean(properties.getProperty(touchIdPreventedKey)));
        userProfile.setExploreContentVersion(properties.getProperty(exploreContentVersionKey));
        userProfile.setTemporaryDevice(Boolean.parseBoolean(properties.getProperty(temporaryDeviceKey)));
        userProfile.setUseBiometricFingerprintApi(Boolean.parseBoolean(properties.getProperty(useBiometricFingerprintApiKey)));
        userProfile.setFirstOpenEventSent(Boolean.parseBoolean(properties.getProperty(firstOpenEventSentKey)));
        return userProfile;
    }

    /**
     * Parses the bundled default asset into a profile without touching the store or either cache.
     * An IOException here becomes ActivityException with DEFAULT_CONFIGURATION_FILE_ERROR, and the
     * stream is closed on every path.
     */
    public UserProfile readDefaultConfiguration() {
        InputStream inputStream = null;
        try {
            inputStream = this.context.getAssets().open(NativeBridge.getString(24969));
            return parseConfig(this.store.read(inputStream));
        } catch (IOException e) {
            throw new ActivityException(ErrorCode.DEFAULT_CONFIGURATION_FILE_ERROR, e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Returns the cached identity or builds it from the stored token properties. An empty property
     * set yields null rather than an identity with all fields null; in a non-empty set, missing
     * keys simply leave those fields null.
     */
    public Identity getTokenConfig() {
        if (cachedTokenConfig == null) {
            Properties properties = this.store.load(NativeBridge.getString(24977));
            Identity identity = null;
            if (!properties.isEmpty()) {
                identity = new Identity();
                identity.setSerialNumber(properties.getProperty(serialNumberKey));
                identity.setOcraSuite(properties.getProperty(ocraSuiteKey));
                identity.setIcv(properties.getProperty(icvKey));
                identity.setTokenKey(properties.getProperty(tokenKeyKey));
                identity.setTokenPrivateKey(properties.getProperty(tokenPrivateKeyKey));
            }
            cachedTokenConfig = identity;
        }
        return cachedTokenConfig;
    }

    /**
     * Replaces the stored profile with the asset defaults while keeping test mode and its custom
     * URL. getConfig must run before the save, because afterwards the store holds only defaults.
     * It then clears the profile cache, deletes a file from app storage and clears the token
     * cache, so both getters reload on their next call.
     */
    public void resetConfig() {
        UserProfile config = getConfig();
        Properties readDefaultProperties = readDefaultProperties();
        readDefaultProperties.setProperty(testModeKey, config.getTestMode().getCode());
        readDefaultProperties.setProperty(testModeCustomUrlKey, config.getTestModeCustomUrl());
        this.store.save(readDefaultProperties, NativeBridge.getString(24978));
        cachedConfig = null;
        new FileDeleter(this.context.getFileStreamPath(NativeBridge.getString(24979))).delete();
        cachedTokenConfig = null;
    }

    public void saveConfig(UserProfile userProfile) {
        // Each field is written in the form its parser in parseConfig reads: String.valueOf for
        // the booleans and the long, name() for language and document type, getName() for the
        // registration state and getCode() for test mode.
        Properties properties = new Properties();
        // Properties.setProperty throws NullPointerException on a null value, so every getter used
        // without the defaultIfNull helper must return non-null here.
        properties.setProperty(emailKey, userProfile.getEmail());
        properties.setProperty(uuidKey, userProfile.getUuid());
        properties.setProperty(registrationIdKey, userProfile.getRegistrationId());
        properties.setProperty(configVersionKey, userProfile.getConfigVersion());
        // Fetched once and reused for all five defaultIfNull calls below.
        String encodingParameter = NativeBridge.getString(24980);
        // The notification id, name, surname, date of birth and explore content version may be
        // null; a null one is stored as the default text, and parseConfig reads each back as stored.
        properties.setProperty(notificationIdKey, MediaSessionCompat.defaultIfNull(userProfile.getNotificationId(), encodingParameter));
        properties.setProperty(touchIdEnabledKey, String.valueOf(userProfile.isTouchIdEnabled()));
        properties.setProperty(languageCodeKey, userProfile.getLanguageCode().name());
        properties.setProperty(selectedDocumentTypeKey, userProfile.getSelectedDocumentType().name());
        properties.setProperty(documentExpirationKey, String.valueOf(userProfile.getDocumentExpirationDate()));
        properties.setProperty(registrationStateKey, userProfile.getRegistrationState().getName());
        properties.setProperty(countryCodeKey, userProfile.getCountryCode());
        properties.setProperty(testModeKey, userProfile.getTestMode().getCode());
        properties.setProperty(testModeCustomUrlKey, userProfile.getTestModeCustomUrl());
        properties.setProperty(deviceModelSentKey, String.valueOf(userProfile.isDeviceModelSent()));
        properties.setProperty(restoreModeKey, String.valueOf(userProfile.isRestoreMode()));
        properties.setProperty(registerToPlusKey, String.valueOf(userProfile.isRegisterToPlusTransactionEnabled()));
        properties.setProperty(registerToExtendedKey, String.valueOf(userProfile.isRegisterToExtendedTransactionEnabled()));
        properties.setProperty(seenCoachmarksIdsKey, userProfile.getSeenCoachmarksIds());
        properties.setProperty(mobileOsVersionKey, userProfile.getMobileOsVersion());
        properties.setProperty(nameKey, MediaSessionCompat.defaultIfNull(userProfile.getName(), encodingParameter));
        properties.setProperty(surnameKey, MediaSessionCompat.defaultIfNull(userProfile.getSurname(), encodingParameter));
        properties.setProperty(dateOfBirthKey, MediaSessionCompat.defaultIfNull(userProfile.getDateOfBirth(), encodingParameter));
        properties.setProperty(showMyIdInfoKey, String.valueOf(userProfile.isShowMyIdInfo()));
        properties.setProperty(touchIdPreventedKey, String.valueOf(userProfile.isTouchIdPrevented()));
        properties.setProperty(temporaryDeviceKey, String.valueOf(userProfile.isTemporaryDevice()));
        properties.setProperty(exploreContentVersionKey, MediaSessionCompat.defaultIfNull(userProfile.getExploreContentVersion(), encodingParameter));
        properties.setProperty(useBiometricFingerprintApiKey, String.valueOf(userProfile.isUseBiometricFingerprintApi()));
        properties.setProperty(firstOpenEventSentKey, String.valueOf(userProfile.isFirstOpenEventSent()));
        // Clearing the cache after the save makes the next getConfig reread the store rather than
        // return the instance passed in.
        this.store.save(properties, NativeBridge.getString(24981));
        cachedConfig = null;
    }

    /**
     * Edits the shared cached profile and persists it. Turning touchIdEnabled off also sets the
     * fingerprint-API flag to true, while turning it on leaves that flag unchanged.
     */
    public void setTouchIdEnabled(boolean z) {
        UserProfile config = getConfig();
        config.setTouchIdEnabled(z);
        if (!z) {
            config.setUseBiometricFingerprintApi(true);
        }
        saveConfig(config);
    }

    /**
     * Returns one X509Certificate per CertificateFile constant, in enum order. Each file's lines
     * are joined with newline characters, and two patterns are replaced by a third string. The
     * text is then Base64-decoded through the codec and handed to a CertificateFactory. The first
     * failure of any kind, whether a missing asset, bad encoding or a parse error, aborts the
     * whole call with CERTIFICATE_FILE_ERROR, so no partial list is returned.
     */
    public List<X509Certificate> readCertificates() {
        String replacement = NativeBridge.getString(24965);
        ArrayList<X509Certificate> arrayList = new ArrayList<>();
        InputStream inputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        for (CertificateFile certificateFile : CertificateFile.values()) {
            try {
                certificateFile.getFileName();
                inputStream = this.context.getAssets().open(certificateFile.getFileName());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    sb.append('\n');
                }
                // replaceAll treats its first argument as a regular expression; the text left
                // after both replacements must be valid input for the codec.
                byteArrayInputStream = new ByteArrayInputStream(this.service.decode(sb.toString().replaceAll(NativeBridge.getString(24966), replacement).replaceAll(NativeBridge.getString(24967), replacement)));
                arrayList.add((X509Certificate) CertificateFactory.getInstance(NativeBridge.getString(24968)).generateCertificate(byteArrayInputStream));
            } catch (Exception e) {
                throw new ActivityException(ErrorCode.CERTIFICATE_FILE_ERROR, e);
            } finally {
                // Runs after every file, so at most one asset stream is open at a time even though
                // the variables are reused across iterations.
                StreamUtils.closeQuietly(inputStream);
                StreamUtils.closeQuietly(byteArrayInputStream);
            }
        }
        return arrayList;
    }

    /**
     * Reads the asset again on each call; nothing here is cached.
     */
    public String getDefaultConfigVersion() {
        return readDefaultProperties().getProperty(configVersionKey);
    }

    /**
     * Returns the unparsed default set, which resetConfig edits before saving; errors map as in
     * readDefaultConfiguration.
     */
    public Properties readDefaultProperties() {
        InputStream inputStream = null;
        try {
            inputStream = this.context.getAssets().open(NativeBridge.getString(24970));
            return this.store.read(inputStream);
        } catch (IOException e) {
            throw new ActivityException(ErrorCode.DEFAULT_CONFIGURATION_FILE_ERROR, e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Parses the stored properties once and keeps the result until a save or reset clears it; the
     * parse exceptions described at parseConfig propagate from here.
     */
    public UserProfile getConfig() {
        if (cachedConfig == null) {
            cachedConfig = parseConfig(readStoredProperties());
        }
        return cachedConfig;
    }

    /**
     * Returns the text of a file in app storage, or a fixed string when that file does not exist.
     * readLine drops line terminators, so each line is followed by the looked-up separator, the
     * last line included, and an empty file gives an empty string. Any read or decoding failure
     * becomes PROPERTY_FILE_READ_ERROR.
     */
    public String readConfigFile() {
        File fileStreamPath = this.context.getFileStreamPath(NativeBridge.getString(24971));
        if (!fileStreamPath.exists()) {
            return NativeBridge.getString(24972);
        }

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(fileStreamPath);
            inputStreamReader = new InputStreamReader(fileInputStream, NativeBridge.getString(24973));
            bufferedReader = new BufferedReader(inputStreamReader);
            String readLine = bufferedReader.readLine();
            StringBuilder sb = new StringBuilder();
            while (readLine != null) {
                sb.append(readLine);
                sb.append(NativeBridge.getString(24974));
                readLine = bufferedReader.readLine();
            }
            return sb.toString();
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.PROPERTY_FILE_READ_ERROR, NativeBridge.getString(24975), e);
        } finally {
            StreamUtils.closeQuietly(fileInputStream);
            // Readers that were never opened are null here; the resulting exception is ignored
            try {
                inputStreamReader.close();
            } catch (Exception e) {
            }
            try {
                bufferedReader.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the store on every call instead of reading the cached profile.
     */
    public String getStoredConfigVersion() {
        return readStoredProperties().getProperty(configVersionKey);
    }

    /**
     * The raw stored profile set that getConfig parses; it can be edited and written back through
     * saveProperties.
     */
    public Properties readStoredProperties() {
        return this.store.load(NativeBridge.getString(24976));
    }

    public boolean isSweden() {
        return DocumentType.SWEDEN.getCountryCode().equals(getConfig().getCountryCode());
    }

    /**
     * True only when enabled and not prevented: enabled true with prevented true gives false.
     */
    public boolean isTouchIdAvailable() {
        UserProfile config = getConfig();
        return config.isTouchIdEnabled() && !config.isTouchIdPrevented();
    }

    /**
     * Saves any property set as the stored profile without checking its keys. It is parsed only at
     * the next getConfig, where a missing document type or expiration key throws.
     */
    public void saveProperties(Properties properties) {
        this.store.save(properties, NativeBridge.getString(24982));
        cachedConfig = null;
    }

    /**
     * A null identity raises IllegalStateException. Each identity getter must return non-null,
     * since Properties rejects null values. The token cache is cleared so getTokenConfig reloads
     * the saved values.
     */
    public void saveTokenConfig(Identity identity) {
        if (identity == null) {
            throw new IllegalStateException(NativeBridge.getString(24984));
        }
        Properties properties = new Properties();
        properties.setProperty(serialNumberKey, identity.getSerialNumber());
        properties.setProperty(ocraSuiteKey, identity.getOcraSuite());
        properties.setProperty(icvKey, identity.getIcv());
        properties.setProperty(tokenKeyKey, identity.getTokenKey());
        properties.setProperty(tokenPrivateKeyKey, identity.getTokenPrivateKey());
        this.store.save(properties, NativeBridge.getString(24983));
        cachedTokenConfig = null;
    }

    /**
     * Any Throwable from loading, errors included, is turned into false, so a failing store reads
     * as having no token.
     */
    public boolean hasTokenConfig() {
        try {
            return getTokenConfig() != null;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * True when the cached profile's uuid is neither null nor empty.
     */
    public boolean hasOcraSuite() {
        return !MediaSessionCompat.isNullOrEmpty(getConfig().getUuid());
    }

    // Other names the screens use for the stored profile and its states.

    public UserProfile getUserProfile() {
        // Each alias below returns the same shared cached instance as getConfig, so a change made
        // through one is seen through all of them until the next save clears the cache.
        return getConfig();
    }

    public UserProfile getUser() {
        return getConfig();
    }

    public UserProfile getActiveProfile() {
        return getConfig();
    }

    public UserProfile getCurrentConfig() {
        return getConfig();
    }

    public UserProfile getSettings() {
        return getConfig();
    }

    public void saveUserProfile(UserProfile userProfile) {
        // Same as saveConfig, including clearing the profile cache.
        saveConfig(userProfile);
    }

    /** Back to the default configuration; test mode settings are kept. */
    public void reset() {
        resetConfig();
    }

    public boolean isSwedishUser() {
        return isSweden();
    }

    public boolean isBiometricEnabled() {
        return isTouchIdAvailable();
    }

    public boolean hasBasicAccount() {
        // Reference comparison with the BASIC constant; a null registration state gives false.
        return getConfig().getRegistrationState() == AccountStatus.BASIC;
    }

    /** A registration is new while the account has not been restored from another device. */
    public boolean isNewRegistration() {
        return !getConfig().isRestore();
    }

    public boolean isUpgradingToPlus() {
        // parseConfig sets this flag to false when its key is missing.
        return getConfig().isRegisterToPlusTransactionEnabled();
    }
}
