package app.core2;

public final class DefaultProvider3 implements EnumVerifier {

    /**
     * Sole instance; the private constructor blocks any other.
     */
    public static final EnumVerifier INSTANCE = new DefaultProvider3();

    private DefaultProvider3() {}
}
