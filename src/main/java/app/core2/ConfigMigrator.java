/*
 * Brings the stored configuration properties up to date with the default configuration.
 * migrateConfig first tries to read the stored properties, and if that fails it saves the default
 * configuration and stops. Otherwise it asks the PropertiesStore whether the stored version needs
 * migrating against the default version. When it does, every default key missing from the stored
 * set is copied in, the version key is overwritten and the result is saved. Then a series of
 * one-off steps runs, each gated on the stored version from before the merge being older than a
 * given version, and each saving its own change.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Enumeration;
import java.util.Properties;

public class ConfigMigrator {

    private final ConfigManager configHolder;
    private final PropertiesStore validator;

    public void migrateConfig() {
        ConfigManager configHolder = this.configHolder;
        if(configHolder != null) {
            // Any failure while reading the stored properties, of any Throwable type, counts as
            // having no stored configuration.
            boolean storedConfigFound = true;
            try {
                configHolder.readStoredProperties();
            } catch(Throwable th) {
                th.getMessage();
                storedConfigFound = false;
            }
            if(!storedConfigFound) {
                // With no readable stored configuration the defaults are saved as they are, and
                // none of the migration steps run.
                configHolder.saveConfig(configHolder.readDefaultConfiguration());
                return;
            }
            String defaultConfigVersion = this.configHolder.getDefaultConfigVersion();
            String storedConfigVersion = this.configHolder.getStoredConfigVersion();

            // Both versions are needed to decide on migration. If either is missing, the method
            // fails with INTERNAL_ERROR, and the message includes both versions and the raw config
            // file text.
            if((defaultConfigVersion == null) || (storedConfigVersion == null)) {
                String config = this.configHolder.readConfigFile();
                String message = NativeBridge.___78(20137) + defaultConfigVersion + NativeBridge.___78(20138)
                        + storedConfigVersion + NativeBridge.___78(20139) + config;
                throw new ActivityException(ErrorCode.INTERNAL_ERROR, message);
            }
            if(this.validator.needsMigration(defaultConfigVersion, storedConfigVersion, 3)) {
                PropertyKey propertyConfigVersion = PropertyKey.CONFIG_VERSION;
                Properties propertiesFromDefaultConfigFile = this.configHolder.readDefaultProperties();
                Properties propertiesFromStoredConfigFile = this.configHolder.readStoredProperties();
                // The stored version is captured before the merge overwrites it, so every
                // isOlderThan check below compares against the version the user had before this
                // run.
                String storedConfigVersionValue = propertiesFromStoredConfigFile.getProperty(propertyConfigVersion.getKey());
                Enumeration<?> propertyNames = propertiesFromDefaultConfigFile.propertyNames();
                while(propertyNames.hasMoreElements()) {
                    String propertyName = (String) propertyNames.nextElement();
                    String property = propertiesFromDefaultConfigFile.getProperty(propertyName);
                    // Merge rule: keys already in the stored set keep their stored value, and only
                    // absent keys take the default.
                    if(propertiesFromStoredConfigFile.getProperty(propertyName) == null) {
                        propertiesFromStoredConfigFile.put(propertyName, property);
                    }
                    // The version key is the one exception: it always takes the default value, so
                    // the saved set records the default version.
                    if(propertyConfigVersion.getKey().equals(propertyName)) {
                        propertiesFromStoredConfigFile.put(propertyName, property);
                    }
                }
                // The merged set is saved before the steps below, because several of them read the
                // stored properties back from the ConfigManager.
                this.configHolder.saveProperties(propertiesFromStoredConfigFile);
                if(this.validator.isOlderThan(storedConfigVersionValue, NativeBridge.___78(20117))) {
                    // Rewrites the stored selected-document-type value to the matching
                    // DocumentSpec constant name. A value matching none of the seven known
                    // strings, null included, throws IllegalStateException, after the merged
                    // properties have already been saved.
                    PropertyKey propertyConfigVersion2 = PropertyKey.SELECTED_DOCUMENT_TYPE;
                    Properties readStoredProperties = this.configHolder.readStoredProperties();
                    String property2 = readStoredProperties.getProperty(propertyConfigVersion2.getKey());
                    DocumentSpec documentSpec;
                    if(NativeBridge.___78(20118).equals(property2)) {
                        documentSpec = DocumentSpec.DRIVING_LICENSE;
                    } else if(NativeBridge.___78(20119).equals(property2)) {
                        documentSpec = DocumentSpec.PASSPORT;
                    } else if(NativeBridge.___78(20120).equals(property2)) {
                        documentSpec = DocumentSpec.NATIONAL_ID;
                    } else if(NativeBridge.___78(20121).equals(property2)) {
                        documentSpec = DocumentSpec.ID_SIS_HORIZONTAL;
                    } else if(NativeBridge.___78(20122).equals(property2)) {
                        documentSpec = DocumentSpec.ID_SIS_VERTICAL;
                    } else if(NativeBridge.___78(20123).equals(property2)) {
                        documentSpec = DocumentSpec.TAX_AGENCY_ID;
                    } else if(NativeBridge.___78(20124).equals(property2)) {
                        documentSpec = DocumentSpec.ID_SIS;
                    } else {
                        throw new IllegalStateException(
                                StringBuilderFactory.concat(NativeBridge.___78(20125), property2));
                    }
                    readStoredProperties.setProperty(propertyConfigVersion2.getKey(),
                            documentSpec.name());
                    this.configHolder.saveProperties(readStoredProperties);
                }
                // Country-gated steps: for a stored version older than each step's version, the
                // profile option is switched on for Norway here and, below, for the United
                // Kingdom, for Finland or Denmark, and for Germany.
                if(this.configHolder.getConfig().getCountryCode().equals(
                        DocumentType.NORWAY.getCountryCode()) && this.validator.isOlderThan(
                        storedConfigVersionValue, NativeBridge.___78(20126))) {
                    enableOption();
                }
                if(this.configHolder.getConfig().getCountryCode().equals(
                        DocumentType.UNITED_KINGDOM.getCountryCode()) && this.validator.isOlderThan(
                        storedConfigVersionValue, NativeBridge.___78(20127))) {
                    enableOption();
                }
                if((this.configHolder.getConfig().getCountryCode().equals(
                        DocumentType.FINLAND.getCountryCode()) || this.configHolder.getConfig().getCountryCode().equals(
                        DocumentType.DENMARK.getCountryCode())) && this.validator.isOlderThan(
                        storedConfigVersionValue, NativeBridge.___78(20128))) {
                    enableOption();
                }
                if(this.validator.isOlderThan(storedConfigVersionValue, NativeBridge.___78(20129))) {
                    PropertyKey propertyKey = PropertyKey.LANGUAGE_CODE;
                    Properties readStoredProperties2 = this.configHolder.readStoredProperties();
                    String property3 = readStoredProperties2.getProperty(propertyKey.getKey());
                    // matchedCode stays non-null only when the stored language code equals one of
                    // two old values. It serves as a flag; the value written is a third string,
                    // and any other code, null included, is left as it is.
                    String matchedCode = NativeBridge.___78(20130);
                    if(!matchedCode.equals(property3)) {
                        String otherCode = NativeBridge.___78(20131);
                        if(!otherCode.equals(property3)) {
                            matchedCode = null;
                        }
                    }
                    if(matchedCode != null) {
                        readStoredProperties2.setProperty(propertyKey.getKey(),
                                NativeBridge.___78(20132));
                        this.configHolder.saveProperties(readStoredProperties2);
                    }
                }
                if(this.configHolder.getConfig().getCountryCode().equals(
                        DocumentType.GERMANY.getCountryCode()) && this.validator.isOlderThan(
                        storedConfigVersionValue, NativeBridge.___78(20133))) {
                    enableOption();
                }
                // Runs only when a token config exists and holds a private key. The key is
                // replaced and saved only when it differs from the expected value, so a second run
                // writes nothing.
                if(this.validator.isOlderThan(storedConfigVersionValue, NativeBridge.___78(20134)) && this.configHolder.hasTokenConfig()) {
                    Identity tokenConfig = this.configHolder.getTokenConfig();
                    if(!(tokenConfig == null || tokenConfig.getTokenPrivateKey() == null)) {
                        String tokenPrivateKey = tokenConfig.getTokenPrivateKey();
                        String expectedKey = NativeBridge.___78(20135);
                        if(!expectedKey.equals(tokenPrivateKey)) {
                            tokenConfig.setTokenPrivateKey(expectedKey);
                            this.configHolder.saveTokenConfig(tokenConfig);
                        }
                    }
                }
                if(this.validator.isOlderThan(storedConfigVersionValue, NativeBridge.___78(20136))) {
                    UserProfile config2 = this.configHolder.getConfig();
                    // Each legacy flag that is on is turned off and triggers its own save of the
                    // same profile object, so this step makes zero, one or two saves.
                    if(config2.isLegacyFlagEnabled()) {
                        config2.setLegacyFlagEnabled(false);
                        this.configHolder.saveConfig(config2);
                    }
                    if(config2.isLegacySettingEnabled()) {
                        config2.setLegacySettingEnabled(false);
                        this.configHolder.saveConfig(config2);
                    }
                }
            }
        } else {
            // With no ConfigManager, throwing null raises a NullPointerException.
            throw null;
        }
    }

    public ConfigMigrator(ConfigManager configManager, PropertiesStore propertiesStore) {
        this.configHolder = configManager;
        this.validator = propertiesStore;
    }

    /**
     * Switches the option on and saves the profile at once; this runs even when the option was
     * already on, so that profile is saved again.
     */
    private void enableOption() {
        UserProfile config = this.configHolder.getConfig();
        config.setOptionEnabled(true);
        this.configHolder.saveConfig(config);
    }
}
