/*
 * An EnumVerifier that declares no members of its own; the private constructor keeps INSTANCE the
 * only instance.
 */
package app.core2;

public final class Singleton2 implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new Singleton2();

    private Singleton2()
    {
    }
}
