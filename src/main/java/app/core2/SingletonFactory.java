/*
 * Single shared EnumVerifier instance; the private constructor blocks the creation of others.
 */
package app.core2;

public final class SingletonFactory implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new SingletonFactory();


    private SingletonFactory() {}


}
