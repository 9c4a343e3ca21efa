/*
 * Exposes two static feature checks backed by one shared instance. Its get() returns a FeatureSet
 * supplied from a default FeatureSetImpl wrapped through Suppliers.wrap, and each check casts that
 * result before querying it.
 */
package app.core2;

public final class FeatureFlags5 implements Supplier {
  private static FeatureFlags5 instance = new FeatureFlags5();
  private final Supplier<FeatureSet> flags;

  public FeatureFlags5() {
    FeatureSetImpl defaults = new FeatureSetImpl();
    InstanceSupplier delegate = new InstanceSupplier<>(defaults);
    this.flags = Suppliers.wrap(delegate);
  }

  public static boolean isFirstEnabled() {
    return ((FeatureSet) instance.get()).isFirstEnabled();
  }

  public static boolean isSecondEnabled() {
    return ((FeatureSet) instance.get()).isSecondEnabled();
  }

  @Override public final Object get() {
    return flags.get();
  }
}
