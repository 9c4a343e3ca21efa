/*
 * Stateless EnumVerifier; the private constructor makes INSTANCE its single instance.
 */
package app.core2;

public final class NoOpFactory implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NoOpFactory();

    private NoOpFactory() {
    }
}
