package app.core2;

import java.util.Locale;

/** Parameter names attached to analytics events. */
public enum ScreenName {
    DOCUMENT_TYPE,
    ERROR_CODE,
    EXPLORE_VERSION,
    FROM_TO,
    HIGHLIGHTS_TITLE,
    IDENTIFIER_NAME,
    LOGIN_TRANSACTION_REVENUE,
    NOTIFICATION_ID,
    ONBOARDING_SCREEN,
    RELYING_PARTY_ID,
    TRANSACTION_CONTEXT;

    /** The key under which the value is reported. */
    public String getParamKey() {
        // Example: ERROR_CODE gives "error_code". Locale.ROOT keeps the key the same whatever the
        // device locale.
        return name().toLowerCase(Locale.ROOT);
    }

    public String getKey() {
        return getParamKey();
    }
}
