package app.core2;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.Locale;

/** Locale helpers: BCP 47 tags and the region of a context's configuration. */
public final class LocaleHelper {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private LocaleHelper() {
    }

    /** The BCP 47 language tag of the locale, such as "sv-SE". */
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** The country of the first locale of the context's configuration, or "" when it names none. */
    public static String getRegion(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        LocaleListCompat locales = MediaSessionCompat.getLocales(configuration);
        // An empty list gives "", and so does a first locale that has no country.
        return locales.size() == 0 ? "" : locales.get(0).getCountry();
    }
}
