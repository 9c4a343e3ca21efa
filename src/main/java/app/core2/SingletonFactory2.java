/*
 * Holds the single shared EnumVerifier instance; the private constructor blocks any other.
 */
package app.core2;

public final class SingletonFactory2 implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SingletonFactory2();

    private SingletonFactory2() {}
}
