/*
 * Process-wide switch lookup. A static instance supplies a FeatureSwitch built from
 * DefaultFalseFlag through SupplierUtils.wrap, and isFeatureEnabled reports that switch's
 * isEnabled.
 */
package app.core2;

public final class FeatureGate implements Supplier {
    private final Supplier<FeatureSwitch> provider;
    private static FeatureGate INSTANCE = new FeatureGate();

    public FeatureGate() {
        provider = SupplierUtils.wrap(new InstanceSupplier(new DefaultFalseFlag()));
    }

    @Override
    public final Object get() {
        return (FeatureSwitch) provider.get();
    }

    public static boolean isFeatureEnabled() {
        return ((FeatureSwitch) INSTANCE.get()).isEnabled();
    }
}
