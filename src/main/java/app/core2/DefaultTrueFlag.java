/*
 * Reads a boolean config flag from a namespaced ConfigStore with a default of true. The flag
 * object is created once when the class loads, and isEnabled reads its current value on each call.
 */
package app.core2;

import app.core.NativeBridge;

public final class DefaultTrueFlag implements FeatureToggle {
    private static final ConfigFlag<Boolean> flag = ConfigFlag.create(new ConfigStore(ConfigNamespace.of(NativeBridge.getString(11056))), NativeBridge.getString(11057), true);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
