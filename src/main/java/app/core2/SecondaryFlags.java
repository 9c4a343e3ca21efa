/*
 * Exposes a single boolean feature flag, defaulting to false and defined in its own config
 * namespace, read through the flag on each isEnabled call.
 */
package app.core2;

import app.core.NativeBridge;

public final class SecondaryFlags implements FeatureToggle {

    private static final ConfigFlag<Boolean> FLAG_A =
            ConfigFlag.defineBoolean(
                    new ConfigStore(ConfigNamespace.forName(NativeBridge.getString(6310))),
                    NativeBridge.getString(6311),
                    false);

    @Override
    public final boolean isEnabled() {
        return FLAG_A.get();
    }
}
