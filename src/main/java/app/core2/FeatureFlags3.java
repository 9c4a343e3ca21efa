/*
 * Exposes three boolean feature flags defined in one config namespace. The static block defines
 * them with their defaults (A false, B true, C false), and each getter reads the value through its
 * flag.
 */
package app.core2;

import app.core.NativeBridge;

public final class FeatureFlags3 implements FeatureFlags1 {

    private static final ConfigFlag<Boolean> FLAG_A;

    private static final ConfigFlag<Boolean> FLAG_B;

    private static final ConfigFlag<Boolean> FLAG_C;

    static {
        // All definitions go into this one store, so they share a namespace.
        ConfigStore store = new ConfigStore(ConfigNamespace.forName(NativeBridge.getString(3207)));
        ConfigFlag.defineLong(store, NativeBridge.getString(3208), 0L);
        FLAG_A = ConfigFlag.defineBoolean(store, NativeBridge.getString(3209), false);
        FLAG_B = ConfigFlag.defineBoolean(store, NativeBridge.getString(3210), true);
        FLAG_C = ConfigFlag.defineBoolean(store, NativeBridge.getString(3211), false);
        ConfigFlag.defineLong(store, NativeBridge.getString(3212), 0L);
    }

    @Override
    public final boolean isFeatureOne() {
        return FLAG_A.get();
    }

    @Override
    public final boolean isFeatureTwo() {
        return FLAG_B.get();
    }

    @Override
    public final boolean isFeatureThree() {
        return FLAG_C.get();
    }
}
