package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class Flags implements EnumVerifier {
    /**
     * Three separate instances, so identity comparison tells the names apart.
     */
    public static final Flags INSTANCE = new Flags();
    public static final Flags VERIFIER = new Flags();
    public static final Flags verifier = new Flags();

    private Flags() {
    }
}
