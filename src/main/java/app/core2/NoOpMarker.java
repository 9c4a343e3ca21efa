/*
 * The single EnumVerifier with the default check, which accepts every number.
 */
package app.core2;

public final class NoOpMarker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NoOpMarker();

    private NoOpMarker() {
    }
}
