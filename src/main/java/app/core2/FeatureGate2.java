/*
 * Exposes a process-wide FeatureSwitch built from FeatureFlagsImpl and wrapped by
 * Suppliers.memoize. The static isEnabled check goes through the single INSTANCE and asks the
 * switch that provider returns.
 */
package app.core2;

public final class FeatureGate2 implements Supplier<FeatureSwitch> {
    private final Supplier<FeatureSwitch> provider;

    private static FeatureGate2 INSTANCE = new FeatureGate2();

    public FeatureGate2() {
        this.provider = Suppliers.memoize(new InstanceSupplier(new FeatureFlagsImpl()));
    }

    public static boolean isEnabled() {
        return FeatureGate2.INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureSwitch get() {
        return this.provider.get();
    }
}
