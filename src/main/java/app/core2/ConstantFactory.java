/*
 * Stateless EnumVerifier singleton, reachable only through the shared INSTANCE field.
 */
package app.core2;

public final class ConstantFactory implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ConstantFactory();

    private ConstantFactory() {
    }
}
