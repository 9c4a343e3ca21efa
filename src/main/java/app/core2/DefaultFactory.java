/*
 * Stateless singleton ProtoEnumType, reachable only through INSTANCE because its constructor is
 * private.
 */
package app.core2;

public final class DefaultFactory implements ProtoEnumType
{
    public static final ProtoEnumType INSTANCE;

    static
    {
        INSTANCE = new DefaultFactory();
    }

    private DefaultFactory()
    {
    }
}
