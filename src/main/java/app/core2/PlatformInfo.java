package app.core2;

/**
 * The network a log event was sent on (primary type and subtype); statically, the vendor platform the app runs
 * on, which this build treats as the plain Android one.
 */
public final class PlatformInfo {
    /**
     * The shared instance has no network types, so both getters return null on it.
     */
    private static final PlatformInfo INSTANCE = new PlatformInfo(null, null);
    private final Enum<?> primaryType;
    private final Enum<?> subtype;

    public PlatformInfo(Enum<?> primaryType, Enum<?> subtype) {
        this.primaryType = primaryType;
        this.subtype = subtype;
    }

    public static PlatformInfo getInstance() {
        return INSTANCE;
    }

    /** Whether a vendor platform with its own installer is present; none is. */
    public static boolean isAvailable() {
        // Always false, so callers never take a vendor-platform path.
        return false;
    }

    /** The vendor platform type; 0 is the default one. */
    public int getType() {
        // Always 0, the default type.
        return 0;
    }

    public Enum<?> getPrimaryType() {
        return primaryType;
    }

    public Enum<?> getSubtype() {
        return subtype;
    }
}
