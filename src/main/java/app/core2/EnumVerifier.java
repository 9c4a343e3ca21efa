package app.core2;

/**
 * Marker interface with no methods; NoOpMarker.INSTANCE implements it.
 */
public interface EnumVerifier {
    EnumVerifier INSTANCE = NoOpMarker.INSTANCE;

    /** Whether the number names a known value; a verifier that knows no list accepts every number. */
    default boolean isInRange(int number) {
        return true;
    }
}
