/*
 * Exposes one shared ProtoEnumType instance; the private constructor allows no others.
 */
package app.core2;

public final class SingletonHolder implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new SingletonHolder();

    private SingletonHolder() {
        super();
    }
}
