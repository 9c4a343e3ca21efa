/*
 * Stateless ValueVerifier singleton, reachable only through INSTANCE because the constructor is
 * private.
 */
package app.core2;

public final class DefaultSupplier implements ValueVerifier
{
    public static final ValueVerifier INSTANCE = new DefaultSupplier();

    private DefaultSupplier()
    {
    }
}
