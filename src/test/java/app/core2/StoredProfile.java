package app.core2;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.Properties;

/**
 * Seeds the stored profile and token for tests. In this build ConfigManager saves to and reads from
 * files named by different hidden strings (save: NativeBridge 24981/24982, getConfig: 24976; token
 * save 24983, read 24977), so a save is not read back. The properties are therefore also written
 * under the names the readers use, through the app's PropertiesStore. clear() drops ConfigManager's
 * static caches so no state leaks into other tests.
 */
public final class StoredProfile {
    private StoredProfile() {
    }

    /** A complete profile in the given account state: English, no registration pending, not a temporary device. */
    public static Properties profile(AccountStatus state) {
        Properties p = new Properties();
        p.setProperty(PropertyKey.LANGUAGE_CODE.getKey(), "EN");
        p.setProperty(PropertyKey.SELECTED_DOCUMENT_TYPE.getKey(), DocumentSpec.PASSPORT.name());
        // An expiry of 0 milliseconds.
        p.setProperty(PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey(), "0");
        p.setProperty(PropertyKey.REGISTRATION_STATE.getKey(), state.name());
        p.setProperty(PropertyKey.COUNTRY_CODE.getKey(), "SE");
        p.setProperty(PropertyKey.EMAIL.getKey(), "user@example.com");
        // saveConfig needs every string field present, as in the default configuration.
        for (PropertyKey key : new PropertyKey[]{PropertyKey.UUID, PropertyKey.REGISTRATION_ID, PropertyKey.CONFIG_VERSION,
                PropertyKey.TEST_MODE_CUSTOM_URL, PropertyKey.SEEN_COACHMARKS_IDS, PropertyKey.MOBILE_OS_VERSION}) {
            // Empty strings rather than absent keys.
            p.setProperty(key.getKey(), "");
        }
        return p;
    }

    /** Stores the profile, with no token; store first, then storeToken() if one is wanted. */
    public static void store(Properties profile) {
        // Clearing first keeps cached values from an earlier test from showing through.
        clear();
        FeidApplication app = FeidApplication.getInstance();
        app.getPropertiesStore().save(profile, NativeBridge.getString(24976));
        app.getConfigManager().saveProperties(profile);
    }

    public static void storeToken() {
        Properties token = new Properties();
        token.setProperty(PropertyKey.SERIAL_NUMBER.getKey(), "serial");
        // Written under the name the token reader uses, because saveTokenConfig writes under a
        // different name.
        FeidApplication.getInstance().getPropertiesStore().save(token, NativeBridge.getString(24977));
        // clear() afterwards drops the cached identity so the token just written is read. Its
        // empty identity is saved under the save-side name, so this file survives.
        clear();
    }

    public static void clear() {
        ConfigManager config = FeidApplication.getInstance().getConfigManager();
        // The empty values replace ConfigManager's cached state. They are saved under the
        // save-side names, so files written under the reader names are kept.
        config.saveProperties(new Properties());
        Identity identity = new Identity();
        identity.setSerialNumber("");
        identity.setOcraSuite("");
        identity.setIcv("");
        identity.setTokenKey("");
        identity.setTokenPrivateKey("");
        config.saveTokenConfig(identity);
    }
}
