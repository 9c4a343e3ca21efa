/*
 * Stateless EnumVerifier whose private constructor leaves INSTANCE as the one instance.
 */
package app.core2;

public final class NoOpProvider implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NoOpProvider();

    private NoOpProvider() {
    }
}
