package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class DefaultInstance0 implements EnumVerifier {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final DefaultInstance0 instance = new DefaultInstance0();

    private DefaultInstance0() {
    }
}
