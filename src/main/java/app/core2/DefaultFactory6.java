/*
 * Stateless ObjectFactory reached only through the shared instance; the private constructor blocks
 * other instances.
 */
package app.core2;

public final class DefaultFactory6 implements ObjectFactory {
    public static final ObjectFactory instance = new DefaultFactory6();

    private DefaultFactory6() {
    }
}
