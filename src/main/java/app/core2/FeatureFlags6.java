/*
 * Exposes three boolean settings from one configuration namespace, each defined with a default of
 * true. A long setting with a default of 0 is also defined but not kept in a field. isAvailable
 * always reports true.
 */
package app.core2;

import app.core.NativeBridge;

public final class FeatureFlags6 implements ServiceFlags {
    private static final ConfigFlag<Boolean> analyticsEnabled;
    private static final ConfigFlag<Boolean> crashReportingEnabled;
    private static final ConfigFlag<Boolean> remoteConfigEnabled;

    static {
        // All four flags are defined once, when the class initializes, against the same store.
        ConfigStore store = new ConfigStore(ConfigNamespace.of(NativeBridge.getString(23370)));
        analyticsEnabled = ConfigFlag.define(store, NativeBridge.getString(23371), true);
        crashReportingEnabled = ConfigFlag.define(store, NativeBridge.getString(23372), true);
        remoteConfigEnabled = ConfigFlag.define(store, NativeBridge.getString(23373), true);
        ConfigFlag.defineLong(store, NativeBridge.getString(23374), 0L);
    }

    public FeatureFlags6() {
    }

    @Override // app.core2.StateCheck
    public final boolean isAvailable() {
        return true;
    }

    /**
     * Each flag getter unboxes the Boolean returned by its flag's get.
     */
    @Override // app.core2.StateCheck
    public final boolean isAnalyticsEnabled() {
        return analyticsEnabled.get().booleanValue();
    }

    @Override // app.core2.StateCheck
    public final boolean isCrashReportingEnabled() {
        return crashReportingEnabled.get().booleanValue();
    }

    @Override // app.core2.StateCheck
    public final boolean isRemoteConfigEnabled() {
        return remoteConfigEnabled.get().booleanValue();
    }
}
