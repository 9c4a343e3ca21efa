package app.core2;

/**
 * Singleton EnumVerifier adding no members of its own; use INSTANCE.
 */
public final class NoOpCodecSet implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NoOpCodecSet();

    private NoOpCodecSet() {
    }
}
