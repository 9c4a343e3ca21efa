/*
 * Provides one shared ObjectFactory instance; the private constructor keeps other code from
 * creating more.
 */
package app.core2;

public final class NoOpFactory3 implements ObjectFactory {
    public static final ObjectFactory INSTANCE = new NoOpFactory3();

    private NoOpFactory3() {
    }

}
