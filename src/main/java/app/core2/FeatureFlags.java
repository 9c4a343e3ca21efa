/*
 * Holds one shared FeatureFlags whose provider wraps, through Providers.doubleCheck, a
 * FeatureFactory built over a FeatureSource. Each static check gets the Toggleable from it and
 * returns its isEnabled or isActive result.
 */
package app.core2;

public final class FeatureFlags implements Supplier
{
    private static FeatureFlags INSTANCE = new FeatureFlags();
    private final Supplier<Toggleable> provider;

    public FeatureFlags() {
        FeatureSource source = new FeatureSource();
        FeatureFactory factory = new FeatureFactory (source);
        provider = Providers.doubleCheck(factory);
    }

    public static boolean isFeatureOn()
    {
        return ((Toggleable) INSTANCE.get()).isEnabled();
    }

    public static boolean isOtherFeatureOn()
    {
        return ((Toggleable) INSTANCE.get()).isActive();
    }

    @Override
    public final Object get() { return (Toggleable) provider.get(); }
}
