/*
 * Turns the country code saved in the user's config into navigation choices: which data-entry
 * screen to open, and which document-choice layout and country name to show. Both lookups read the
 * code fresh from the session on each call, map it through DocumentType.fromCountryCode and branch
 * on the resulting ordinal. They accept the same ordinals (0, 1, 2, 3, 6, 7) and throw
 * IllegalArgumentException for any other.
 */
package com.ralvivia.frejaeid.services.general;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.ConfigManager;
import app.core2.DocumentType;
import app.core2.ScreenRoute;
import app.core2.StringBuilderFactory;

import app.core.___9;

import java.util.Locale;

public class DocumentChooserHelper {
    /**
     * The config is read again on every call rather than cached, so a country change takes effect
     * on the next lookup.
     */
    private ConfigManager session;

    /**
     * Pairs a display name with a layout resource id for the document-choice screen.
     */
    public class CountryOption {
        public final int layoutId;
        public final String name;

        public CountryOption(String str, int i) {
            this.name = str;
            this.layoutId = i;
        }
    }

    public DocumentChooserHelper(ConfigManager session) {
        this.session = session;
    }

    public ScreenRoute getEnterDataActivity() {
        String selectedCountry = this.session.getConfig().getCountryCode();
        int ordinal = DocumentType.fromCountryCode(selectedCountry).ordinal();
        // Ordinals 0 and 1 get their own entry screens, while 2, 3, 6 and 7 share the general one.
        // For example, ordinal 6 returns ENTER_DATA_GENERAL_ACTIVITY.
        if (ordinal == 0) {
            return ScreenRoute.ENTER_DATA_SWEDEN_ACTIVITY;
        }
        if (ordinal == 1) {
            return ScreenRoute.ENTER_DATA_NORWAY_ACTIVITY;
        }
        if (ordinal == 2 || ordinal == 3 || ordinal == 6 || ordinal == 7) {
            return ScreenRoute.ENTER_DATA_GENERAL_ACTIVITY;
        }
        // Ordinals 4, 5 and any above 7 end here, with the country code in the message.
        throw new IllegalArgumentException(StringBuilderFactory.format(___9.___78(24914), selectedCountry));
    }

    public CountryOption getChooseDocumentOption() {
        String selectedCountry = this.session.getConfig().getCountryCode();
        int i = DocumentType.fromCountryCode(selectedCountry).ordinal();
        if (i == 0) {
            // getDisplayCountry() with no argument names the country in the default display
            // locale, so the language passed to the Locale constructor does not change the
            // returned name.
            return new CountryOption(new Locale(___9.___78(24913), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_swedish_documents);
        }
        if (i == 1) {
            return new CountryOption(new Locale(___9.___78(24912), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_norwegian_documents);
        }
        if (i == 2) {
            return new CountryOption(new Locale(___9.___78(24911), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_finland_documents);
        }
        if (i == 3) {
            return new CountryOption(new Locale(___9.___78(24910), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_uk_documents);
        }
        if (i == 6) {
            return new CountryOption(new Locale(___9.___78(24909), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_denmark_documents);
        }
        if (i == 7) {
            return new CountryOption(new Locale(___9.___78(24907), selectedCountry).getDisplayCountry(), R.layout.activity_choose_document_german_documents);
        }
        throw new IllegalArgumentException(StringBuilderFactory.format(___9.___78(24908), selectedCountry));
    }

    /** The screen that follows the document photo: the data entry screen of the user's country. */
    public ScreenRoute getNextScreen() {
        return getEnterDataActivity();
    }
}
