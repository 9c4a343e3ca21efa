package app.core2;

import android.util.Base64;
import android.util.Patterns;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.nio.charset.StandardCharsets;

/**
 * Which server the app talks to, and the web addresses built on it. The address follows the
 * stored profile's {@link AddressType}: a test-mode profile may carry its own server address.
 */
public class AddressRepository {
    /** Used when no address is configured; a build or test-mode profile supplies the real one. */
    static final String DEFAULT_BASE_URL = "https://localhost";

    /**
     * Until a profile is read, this type and no custom address mean the default base address is
     * used.
     */
    private AddressType addressType = AddressType.SYSTEM_TEST;
    private String customAddress;

    private UserProfile profile() {
        FeidApplication app = FeidApplication.getInstance();
        // Null before the application instance exists; applyUserProfile then keeps the current
        // settings.
        return app != null ? app.getConfigManager().getConfig() : null;
    }

    /** Takes the address settings of a profile the user has just saved. */
    public void applyUserProfile(UserProfile profile) {
        if (profile == null) {
            return;
        }
        this.addressType = profile.getAddressType();
        this.customAddress = profile.getCustomAddress();
    }

    /**
     * Re-reads the stored profile only while no custom address is known. Once one is set, later
     * changes arrive only through applyUserProfile.
     */
    private void refresh() {
        if (customAddress == null) {
            applyUserProfile(profile());
        }
    }

    /** The server base address, without a trailing slash. */
    public String getBaseUrl() {
        refresh();
        // A custom address counts only with CUSTOM_ADDRESS and a non-empty value; otherwise
        // DEFAULT_BASE_URL is used.
        String url = addressType == AddressType.CUSTOM_ADDRESS && customAddress != null && !customAddress.isEmpty()
                ? customAddress : DEFAULT_BASE_URL;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public String getServerUrl() {
        return getBaseUrl();
    }

    public String getDefaultUrl() {
        return getBaseUrl();
    }

    /** Base of the links put into QR codes. */
    public String getQrCodeBaseUrl() {
        return getBaseUrl();
    }

    /** Certificate pinning is on except for a custom test address. */
    public boolean getPins() {
        refresh();
        // Every other type, DISABLED included, keeps pinning on.
        return addressType != AddressType.CUSTOM_ADDRESS;
    }

    public boolean isInvalidAddress(String address) {
        // Null counts as invalid.
        return address == null || !Patterns.WEB_URL.matcher(address).matches();
    }

    /** The web address for a path on the server. */
    public String buildUrl(String path) {
        if (path == null) {
            return getBaseUrl();
        }
        // "a" and "/a" both give base + "/a"; an empty path gives base + "/".
        return getBaseUrl() + (path.startsWith("/") ? path : "/" + path);
    }

    /** The server's page for a country, or the given address when one is set. */
    public String buildAddressUrl(String countryCode, String address) {
        if (address != null && !address.isEmpty()) {
            return address;
        }
        // Lower-cased with Locale.ROOT so the path does not depend on the device locale: "GB"
        // gives base + "/gb".
        return buildUrl(countryCode == null ? "" : countryCode.toLowerCase(java.util.Locale.ROOT));
    }

    public String getAddress(String key) {
        return buildUrl(key);
    }

    public String getPrivacyPolicyUrl(String countryCode) {
        return buildAddressUrl(countryCode, null);
    }

    public String getTermsUrl(String countryCode) {
        return buildAddressUrl(countryCode, null);
    }

    /** Encodes a token for use in a link: URL-safe Base64 without padding. */
    public String encode(String token) {
        if (token == null) {
            return null;
        }
        // NO_WRAP keeps the result on one line, and URL_SAFE avoids '+' and '/', so it can sit in
        // a link.
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
