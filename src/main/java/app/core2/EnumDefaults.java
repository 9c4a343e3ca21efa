/*
 * Stateless EnumVerifier offered as the one shared INSTANCE; the private constructor blocks other
 * instances.
 */
package app.core2;

public final class EnumDefaults implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new EnumDefaults();

    private EnumDefaults() {
    }
}
