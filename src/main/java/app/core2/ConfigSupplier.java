/*
 * Gives static access to one shared FeatureSet. The static instance wraps a FeatureSetImpl in a
 * SingletonSupplier and then Suppliers.memoize, and both static feature checks read through that
 * single instance's get().
 */
package app.core2;

public final class ConfigSupplier implements Supplier<FeatureSet> {

    private static ConfigSupplier instance = new ConfigSupplier();

    private final Supplier<FeatureSet> supplier =
            Suppliers.memoize(
                    new SingletonSupplier<FeatureSet>(
                            new FeatureSetImpl()
                    )
            );

    public ConfigSupplier() {
    }

    public static boolean isFeatureOneEnabled() {
        return instance.get().isFeatureOneEnabled();
    }

    public static boolean isFeatureTwoEnabled() {
        return instance.get().isFeatureTwoEnabled();
    }

    @Override
    public final FeatureSet get() {
        return supplier.get();
    }
}
