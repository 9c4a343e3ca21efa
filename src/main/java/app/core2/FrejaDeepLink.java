/*
 * Parses an incoming link, given either as a Uri or as a string map, into nullable string fields,
 * and reports whether it carries a usable transaction reference and complete skip-registration
 * data. Both constructors fill the same core fields, but only the map constructor sets the install
 * flag and the campaign-related fields, which stay false or null for a Uri. Fields are assigned
 * only in the constructors and there are no setters, so an instance does not change after
 * creation. The short-named methods at the end delegate to the earlier getters and checks, so both
 * sets of names give identical answers.
 */
package app.core2;

import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.security.InvalidParameterException;
import java.util.Map;
import java.util.Objects;

public final class FrejaDeepLink {
    private static final String APPS_FLYER_PARAM_AD = null;
    private static final String APPS_FLYER_PARAM_CAMPAIGN = null;
    private static final String APPS_FLYER_PARAM_CHANNEL = null;
    private static final String APPS_FLYER_PARAM_CLICK_TIME = null;
    private static final String APPS_FLYER_PARAM_HTTP_REFERRER = null;
    private static final String APPS_FLYER_PARAM_SCREEN = null;
    public static final String BIND_USER_TO_TRANSACTION_AUTHORITY = null;
    private static final String BROWSER_REDIRECT_URL_KEY = null;
    private static final String END_TO_END_TEST_SKIP_BASIC_REGISTRATION_PATH = null;
    private static final String FREJA_EID = null;
    private static final String IA_REQUEST_DATA_KEY = null;
    private static final String SKIP_BASIC_REGISTRATION_COUNTRY = null;
    private static final String SKIP_BASIC_REGISTRATION_EMAIL = null;
    private static final String SKIP_BASIC_REGISTRATION_PIN = null;
    private static final String TRANSACTION_REFERENCE_KEY = null;
    private static final int TRANSACTION_REFERENCE_LEN = 0;
    /**
     * Built once in the static initialiser; it has no members of its own.
     */
    public static final Companion Companion;
    private static final String TAG;
    private String authority;
    private String iaRequestData;
    private String redirectUrl;
    private String transactionReference;
    private String skipBasicRegistrationCountry;
    private String skipBasicRegistrationEmail;
    private String skipBasicRegistrationPin;
    private boolean appsFlyerIsInstall;
    private String appsFlyerScreen;
    private String appsFlyerCampaign;
    private String appsFlyerChannel;
    private String appsFlyerAd;
    private String appsFlyerHttpReferrer;
    private String appsFlyerClickTime;

    static {
        // Runs first in the static initialiser, so it happens before Companion and TAG are
        // assigned.
        NativeBridge.initClass(FrejaDeepLink.class, 202);
        Companion = new Companion(null);
        TAG = FrejaDeepLink.class.getSimpleName();
    }

    /**
     * Throws InvalidParameterException when the scheme does not equal the expected string; any
     * query parameter that is absent leaves its field null.
     */
    public FrejaDeepLink(Uri uri) {
        String message = NativeBridge.getString(27743) + uri;
        String scheme = uri.getScheme();
        if (!Objects.equals(NativeBridge.getString(27744), scheme)) {
            throw new InvalidParameterException((NativeBridge.getString(27753) + scheme));
        }
        authority = uri.getAuthority();
        iaRequestData = uri.getQueryParameter(NativeBridge.getString(27745));
        redirectUrl = uri.getQueryParameter(NativeBridge.getString(27746));
        transactionReference = uri.getQueryParameter(NativeBridge.getString(27747));
        // The whole link text is searched, so the marker matches anywhere, including inside a
        // query value; when it is absent, all three skip-registration fields stay null.
        String link = uri.toString();
        // Skip-registration parameters are only read from matching links.
        if (link.contains(NativeBridge.getString(27749))) {
            skipBasicRegistrationCountry = uri.getQueryParameter(NativeBridge.getString(27750));
            skipBasicRegistrationEmail = uri.getQueryParameter(NativeBridge.getString(27751));
            skipBasicRegistrationPin = uri.getQueryParameter(NativeBridge.getString(27752));
        }
    }

    /**
     * Keys that are missing from the map leave their fields null, and no scheme check is made,
     * unlike the Uri constructor.
     */
    public FrejaDeepLink(Map<String, String> map) {
        authority = map.get(NativeBridge.getString(27755));
        iaRequestData = map.get(NativeBridge.getString(27756));
        redirectUrl = map.get(NativeBridge.getString(27757));
        transactionReference = map.get(NativeBridge.getString(27758));
        String linkValue = map.get(NativeBridge.getString(27759));
        // A null link value skips this block, so the skip-registration fields stay null without a
        // NullPointerException.
        if (linkValue != null && linkValue.contains(NativeBridge.getString(27760))) {
            skipBasicRegistrationCountry = map.get(NativeBridge.getString(27761));
            skipBasicRegistrationEmail = map.get(NativeBridge.getString(27762));
            skipBasicRegistrationPin = map.get(NativeBridge.getString(27763));
        }
        String isInstall = map.get(NativeBridge.getString(27764));
        // Boolean.parseBoolean accepts only "true" in any letter case; for example "TRUE" gives
        // true, while "1" or "yes" gives false, and a missing key also gives false.
        appsFlyerIsInstall = isInstall != null ? Boolean.parseBoolean(isInstall) : false;
        appsFlyerScreen = map.get(NativeBridge.getString(27765));
        appsFlyerCampaign = map.get(NativeBridge.getString(27766));
        appsFlyerChannel = map.get(NativeBridge.getString(27767));
        appsFlyerAd = map.get(NativeBridge.getString(27768));
        appsFlyerHttpReferrer = map.get(NativeBridge.getString(27769));
        appsFlyerClickTime = map.get(NativeBridge.getString(27770));
    }

    /** Returns true when country, email and PIN for skipping basic registration are all non-empty. */
    public final boolean hasSkipBasicRegistrationData() {
        // Null and empty are treated alike; for example, a country and PIN with an empty email
        // give false.
        return skipBasicRegistrationCountry != null && skipBasicRegistrationCountry.length() != 0
                && skipBasicRegistrationEmail != null && skipBasicRegistrationEmail.length() != 0
                && skipBasicRegistrationPin != null && skipBasicRegistrationPin.length() != 0;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final String getSkipBasicRegistrationCountry() {
        return skipBasicRegistrationCountry;
    }

    public final String getSkipBasicRegistrationEmail() {
        return skipBasicRegistrationEmail;
    }

    public final String getSkipBasicRegistrationPin() {
        return skipBasicRegistrationPin;
    }

    /**
     * Two links are equal only when all fourteen fields match, compared null-safely; a Uri-built
     * link therefore differs from a map-built one whose map set any of the campaign-related
     * fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrejaDeepLink)) {
            return false;
        }
        FrejaDeepLink link = (FrejaDeepLink) other;
        if (!Objects.equals(authority, link.authority)) {
            return false;
        }
        if (!Objects.equals(redirectUrl, link.redirectUrl)) {
            return false;
        }
        if (!Objects.equals(transactionReference, link.transactionReference)) {
            return false;
        }
        if (!Objects.equals(iaRequestData, link.iaRequestData)) {
            return false;
        }
        if (!Objects.equals(skipBasicRegistrationCountry, link.skipBasicRegistrationCountry)) {
            return false;
        }
        if (!Objects.equals(skipBasicRegistrationEmail, link.skipBasicRegistrationEmail)) {
            return false;
        }
        if (!Objects.equals(skipBasicRegistrationPin, link.skipBasicRegistrationPin)) {
            return false;
        }
        if (appsFlyerIsInstall != link.appsFlyerIsInstall) {
            return false;
        }
        if (!Objects.equals(appsFlyerScreen, link.appsFlyerScreen)) {
            return false;
        }
        if (!Objects.equals(appsFlyerCampaign, link.appsFlyerCampaign)) {
            return false;
        }
        if (!Objects.equals(appsFlyerChannel, link.appsFlyerChannel)) {
            return false;
        }
        if (!Objects.equals(appsFlyerAd, link.appsFlyerAd)) {
            return false;
        }
        if (!Objects.equals(appsFlyerHttpReferrer, link.appsFlyerHttpReferrer)) {
            return false;
        }
        return Objects.equals(appsFlyerClickTime, link.appsFlyerClickTime);
    }

    public final String getTransactionReference() {
        return transactionReference;
    }

    /** Valid when the transaction reference is present, at most 256 characters long, and the authority matches. */
    public final boolean isValid() {
        // The length test runs only after the emptiness test, so transactionReference is never
        // null when length() is called; a 257-character reference returns false without the
        // authority being checked.
        boolean validReference = !MediaSessionCompat.isNullOrEmpty(transactionReference)
                && transactionReference.length() <= 256;
        if (!validReference) {
            return false;
        }
        // Compared with Objects.equals, so a link whose authority is null fails whenever the
        // expected string is non-null.
        return Objects.equals(authority, NativeBridge.getString(27771));
    }

    @Override
    public int hashCode() {
        // Equal links fill this array with equal values, so Objects.hash gives them equal hash
        // codes, as the equals contract requires.
        Object[] values = new Object[14];
        values[0] = authority;
        values[1] = iaRequestData;
        values[2] = redirectUrl;
        values[3] = transactionReference;
        values[4] = skipBasicRegistrationCountry;
        values[5] = skipBasicRegistrationEmail;
        values[6] = skipBasicRegistrationPin;
        values[7] = appsFlyerIsInstall;
        values[8] = appsFlyerScreen;
        values[9] = appsFlyerCampaign;
        values[10] = appsFlyerChannel;
        values[11] = appsFlyerAd;
        values[13] = values[12] = appsFlyerHttpReferrer;
        return Objects.hash(values);
    }

    @Override
    public String toString() {
        // The labels come from NativeBridge; the builder, the click time and a closing parenthesis
        // are passed to StringBuilderFactory.finish, which produces the final text.
        return StringBuilderFactory.finish(StringBuilderFactory.newBuilder(NativeBridge.getString(27772)).append(authority)
                .append(NativeBridge.getString(27773)).append(redirectUrl)
                .append(NativeBridge.getString(27774)).append(transactionReference)
                .append(NativeBridge.getString(27775)).append(iaRequestData)
                .append(NativeBridge.getString(27776)).append(skipBasicRegistrationCountry)
                .append(NativeBridge.getString(27777)).append(skipBasicRegistrationEmail)
                .append(NativeBridge.getString(27778)).append(skipBasicRegistrationPin)
                .append(NativeBridge.getString(27779)).append(appsFlyerIsInstall)
                .append(NativeBridge.getString(27780)).append(appsFlyerScreen)
                .append(NativeBridge.getString(27781)).append(appsFlyerCampaign)
                .append(NativeBridge.getString(27782)).append(appsFlyerChannel)
                .append(NativeBridge.getString(27783)).append(appsFlyerAd)
                .append(NativeBridge.getString(27784)).append(appsFlyerHttpReferrer)
                .append(NativeBridge.getString(27785)), appsFlyerClickTime, ")");
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }

    // Other names the splash screen and the scanner use.

    public final boolean hasSkipBasicRegistration() {
        // Same result as hasSkipBasicRegistrationData.
        return hasSkipBasicRegistrationData();
    }

    /** Where the app that opened this link wants the user sent back: its redirect URL. */
    public final String getOrigin() {
        return redirectUrl;
    }

    public final String getReference() {
        // Same value as getTransactionReference, including null when no reference was given.
        return transactionReference;
    }

    public final boolean isBindUserToTransaction() {
        // Applies exactly the isValid rules: a present reference of at most 256 characters and a
        // matching authority.
        return isValid();
    }
}
