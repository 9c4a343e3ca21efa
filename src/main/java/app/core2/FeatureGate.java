package app.core2;

public final class FeatureGate implements Supplier {
    private final Supplier<FeatureFlags> provider;
    /**
     * Created when the class initializes; isFeatureEnabled always reads through this shared
     * instance.
     */
    private static FeatureGate INSTANCE = new FeatureGate();

    public FeatureGate() {
        // The wrapped supplier is built around a DefaultFalseFlag.
        provider = SupplierUtils.wrap(new InstanceSupplier(new DefaultFalseFlag()));
    }

    @Override
    public final Object get() {
        return (FeatureFlags) provider.get();
    }

    public static boolean isFeatureEnabled() {
        return ((FeatureFlags) INSTANCE.get()).isEnabled();
    }
}
