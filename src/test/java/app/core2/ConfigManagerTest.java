package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

/** The stored profile as the app reads it through ConfigManager. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    /**
     * This config manager belongs to the running application and is shared by every test here.
     */
    private final ConfigManager config = FeidApplication.getInstance().getConfigManager();

    @After
    public void clear() {
        // Clearing after each test keeps one test's stored profile out of the next one.
        StoredProfile.clear();
    }

    @Test
    public void storedProfileIsReadAndCachedUntilTheNextSave() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        UserProfile profile = config.getConfig();
        assertEquals(AccountStatus.PLUS, profile.getRegistrationState());
        assertEquals(SupportedLanguage.EN, profile.getLanguageCode());
        assertEquals(DocumentSpec.PASSPORT, profile.getSelectedDocumentType());
        assertEquals("user@example.com", profile.getEmail());
        // A second read with no save in between returns the cached object.
        assertSame(profile, config.getConfig());

        config.saveProperties(StoredProfile.profile(AccountStatus.PLUS));
        // Saving drops the cache, so the next read builds a new profile.
        assertNotSame(profile, config.getConfig());
    }

    @Test
    public void missingOrUnknownValuesFallBack() {
        Properties stored = StoredProfile.profile(AccountStatus.NONE);
        stored.setProperty(PropertyKey.REGISTRATION_STATE.getKey(), "NOT_A_STATE");
        stored.setProperty(PropertyKey.TOUCH_ID_ENABLED.getKey(), "true");
        stored.setProperty(PropertyKey.TOUCH_ID_PREVENTED.getKey(), "true");
        StoredProfile.store(stored);
        UserProfile profile = config.getConfig();
        // An unknown registration state falls back to NONE instead of throwing.
        assertEquals(AccountStatus.NONE, profile.getRegistrationState());
        assertEquals(AddressType.DISABLED, profile.getTestMode());
        // Both Touch ID flags are true, yet Touch ID is unavailable, so prevented outweighs
        // enabled.
        assertFalse(config.isTouchIdAvailable());
        assertFalse(config.hasTokenConfig());
        assertFalse(config.hasOcraSuite());
    }

    @Test
    public void profileWithoutDocumentExpirationCannotBeRead() {
        Properties stored = StoredProfile.profile(AccountStatus.BASIC);
        stored.remove(PropertyKey.DOCUMENT_EXPIRATION_DATE_IN_MILLISECONDS.getKey());
        StoredProfile.store(stored);
        try {
            config.getConfig();
            fail();
        } catch (NumberFormatException expected) {
            // Long.parseLong(null): the reader needs the key.
        }
    }
}
