/*
 * ConnectionState2 backed by config flags: isEnabled is always true, while isConnected reads a
 * boolean flag that defaults to false.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigFlags implements ConnectionState2 {
    private static final ConfigFlag<Boolean> enabledFlag;

    static {
        // Both flags are registered once in a single namespace store; the long flag is created but
        // not kept in a field.
        ConfigStore store = new ConfigStore(ConfigNamespace.forName(NativeBridge.getString(20084)));
        enabledFlag = ConfigFlag.createBoolean(store, NativeBridge.getString(20085), false);
        ConfigFlag.createLong(store, NativeBridge.getString(20086), 0L);
    }

    @Override // app.core2.ConnectionState2
    public final boolean isEnabled() {
        return true;
    }

    @Override // app.core2.ConnectionState2
    public final boolean isConnected() {
        return enabledFlag.get().booleanValue();
    }
}
