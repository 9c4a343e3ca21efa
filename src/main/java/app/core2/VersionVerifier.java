package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class VersionVerifier implements EnumVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();

    private VersionVerifier() {
    }
}
