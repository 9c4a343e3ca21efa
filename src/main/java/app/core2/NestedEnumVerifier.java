package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class NestedEnumVerifier implements EnumVerifier {
    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final NestedEnumVerifier INSTANCE = new NestedEnumVerifier();

    private NestedEnumVerifier() {
    }
}
