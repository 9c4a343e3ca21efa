/*
 * Process-wide toggle lookup. A static instance supplies a FeatureToggle built from
 * DefaultTrueFlag through SupplierUtils.wrap, and isSecondaryEnabled reports that toggle's
 * isEnabled.
 */
package app.core2;

public final class SecondaryFeatureGate implements Supplier {
    private final Supplier<FeatureToggle> provider;
    private static SecondaryFeatureGate INSTANCE = new SecondaryFeatureGate();

    public SecondaryFeatureGate() {
        provider = SupplierUtils.wrap(new InstanceSupplier(new DefaultTrueFlag()));
    }

    @Override
    public final Object get() {
        return (FeatureToggle) provider.get();
    }

    public static boolean isSecondaryEnabled() {
        return ((FeatureToggle) INSTANCE.get()).isEnabled();
    }
}
