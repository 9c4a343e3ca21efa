/*
 * Component factory with one shared INSTANCE and a private constructor, so no other instances are
 * made.
 */
package app.core2;

public final class SingletonFactory3 implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new SingletonFactory3();

    private SingletonFactory3() {
    }
}
