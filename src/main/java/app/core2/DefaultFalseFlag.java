/*
 * Reads a boolean config flag from a namespaced ConfigStore with a default of false. The flag
 * object is created once when the class loads, and isEnabled reads its current value on each call.
 */
package app.core2;

import app.core.NativeBridge;

public final class DefaultFalseFlag implements FeatureSwitch {
    private static final ConfigFlag<Boolean> flag = ConfigFlag.create(new ConfigStore(ConfigNamespace.of(NativeBridge.getString(12528))), NativeBridge.getString(12529), false);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
