/*
 * A stateless FieldVerifier singleton exposed through INSTANCE, with a private constructor.
 */
package app.core2;

public final class DefaultFactory7 implements FieldVerifier {
    static public final FieldVerifier INSTANCE = new DefaultFactory7();

    private DefaultFactory7() {
    }

}
