/*
 * A ProtoEnumType declaring no methods, reachable only through INSTANCE since its constructor is
 * private.
 */
package app.core2;

public final class SingletonProvider implements ProtoEnumType {

    public static final ProtoEnumType INSTANCE = new SingletonProvider();

    private SingletonProvider() {
    }
}
