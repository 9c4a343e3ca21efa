package com.ralvivia.frejaeid.services.general;

import java.util.Locale;

import app.core2.AccountStatus;
import app.core2.DocumentType;
import app.core2.SupportedLanguage;

/**
 * Language and country support: the app language follows the device locale, and the countries
 * with extended (document based) registration are those of DocumentType.
 */
public class CountryProvider {

    /** The device language when the app is localised for it, otherwise English. */
    public SupportedLanguage getDefaultLanguage() {
        // The device language is a lower-case code, e.g. "sv". It is upper-cased before parsing.
        String language = Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
        // The generic and Nynorsk Norwegian codes are both shown in NB.
        if ("NO".equals(language) || "NN".equals(language)) {
            language = SupportedLanguage.NB.name();
        }
        try {
            return SupportedLanguage.parse(language);
        } catch (IllegalArgumentException e) {
            // Any language that parse rejects falls back to English.
            return SupportedLanguage.EN;
        }
    }

    /** Lower-case code of getDefaultLanguage, e.g. "sv". */
    public String getLanguageCode() {
        return getDefaultLanguage().name().toLowerCase(Locale.ROOT);
    }

    /** Whether the country offers extended registration. */
    public boolean isExtendedSupport(String countryCode) {
        // A null country has no extended support.
        if (countryCode == null) {
            return false;
        }
        for (DocumentType type : DocumentType.values()) {
            // Case is ignored, so lower-case and upper-case codes match alike.
            if (countryCode.equalsIgnoreCase(type.getCountryCode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isPremium(String countryCode) {
        return isExtendedSupport(countryCode);
    }

    public boolean isFullySupported(String countryCode) {
        return isExtendedSupport(countryCode);
    }

    public boolean isSupported(String countryCode) {
        return isExtendedSupport(countryCode);
    }

    /**
     * Whether a user of the country can reach the required account status: any status in a country
     * with extended registration, only the lowest one elsewhere.
     */
    public boolean meetsLevel(String countryCode, AccountStatus requiredStatus) {
        // A null requirement is always met. The first declared AccountStatus constant counts as
        // the lowest, so reordering that enum changes who qualifies.
        return requiredStatus == null || requiredStatus.ordinal() == 0 || isExtendedSupport(countryCode);
    }
}
