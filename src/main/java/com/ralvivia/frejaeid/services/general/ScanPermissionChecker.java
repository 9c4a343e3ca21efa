/*
 * Decides whether a document may be scanned: the user's configured country must be fully supported
 * by CountryProvider, and the document spec must support OCR. The constructor and the method
 * reject null arguments up front through Checks. The profile is read again from the session on
 * each call.
 */
package com.ralvivia.frejaeid.services.general;

import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentSpec;
import app.core2.UserProfile;

import app.core.___9;

public final class ScanPermissionChecker {
    private final ConfigManager session;
    private final CountryProvider countryFilter;

    public ScanPermissionChecker(ConfigManager session, CountryProvider countryFilter) {
        Checks.requireNotNull(session, ___9.___78(6217));
        Checks.requireNotNull(countryFilter, ___9.___78(6218));
        this.session = session;
        this.countryFilter = countryFilter;
    }

    public final boolean isAllowed(DocumentSpec spec) {
        Checks.requireNotNull(spec, ___9.___78(6219));
        UserProfile userProfile = this.session.getConfig();
        // A null profile is rejected here before its country code is read.
        Checks.checkNotNullValue(userProfile, ___9.___78(6220));
        boolean fullySupported = this.countryFilter.isFullySupported(userProfile.getCountryCode());
        boolean enabled = spec.isOcrSupported();
        return fullySupported && enabled;
    }
}
