/*
 * Exposes a boolean configuration flag as an Availability, defaulting to false; its namespace and
 * key names come from NativeBridge string lookups.
 */
package app.core2;

import app.core.NativeBridge;

public final class BooleanFlag implements Availability {

    private static final ConfigFlag<Boolean> flag = ConfigFlag.define(
            new ConfigStore(ConfigNamespace.forName(NativeBridge.lookupString(6379)))
            , NativeBridge.lookupString(6380)
            , false);

    @Override
    public final boolean isAvailable() {
        return flag.get().booleanValue();
    }
}
