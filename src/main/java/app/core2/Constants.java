package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class Constants implements EnumVerifier {
    /**
     * There are five distinct instances, so comparing any two of these by identity gives false.
     */
    public static final Constants ENUM_VERIFIER = new Constants();
    public static final Constants INFO = new Constants();
    public static final Constants INSTANCE = new Constants();
    public static final Constants SYNTAX = new Constants();
    public static final Constants VERIFIER = new Constants();

    private Constants() {
    }
}
