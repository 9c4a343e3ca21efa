package app.core2;

/** Keys of values tracked on their own (not as events). */
public enum TrackingKey {
    REGISTRATION_STATE;

    public String getKey() {
        // ROOT keeps the key independent of the device locale, giving "registration_state".
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
