/*
 * An EnumVerifier with no members; the private constructor makes INSTANCE its only instance.
 */
package app.core2;

public final class EmptyFactory2 implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new EmptyFactory2();

    private EmptyFactory2() {
    }

}
