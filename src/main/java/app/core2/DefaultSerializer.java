/*
 * A stateless FieldVerifier singleton exposed through INSTANCE, with a private constructor.
 */
package app.core2;

public final class DefaultSerializer implements FieldVerifier {
    static public final FieldVerifier INSTANCE = new DefaultSerializer();

    private DefaultSerializer() {
    }
}
