package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class ConfigEnumVerifier implements EnumVerifier {
    /**
     * Single shared instance; the private constructor allows no others.
     */
    public static final ConfigEnumVerifier INSTANCE = new ConfigEnumVerifier();

    private ConfigEnumVerifier() {
    }
}
