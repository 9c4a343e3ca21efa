/*
 * Serves cache settings from three configuration flags that a static initializer builds once
 * against a single store, so every instance reads the same flags. Each getter reads its flag on
 * every call. Defaults are false for both switches and 203290 for the timeout, and isSupported is
 * hardwired to true.
 */
package app.core2;

import app.core.NativeBridge;

public final class CacheFeatureFlags implements CacheFlags {
    private static final ConfigFlag<Boolean> featureEnabled;
    private static final ConfigFlag<Boolean> verboseLogging;
    private static final ConfigFlag<Long> timeoutMillis;

    static {

        ConfigStore store = new ConfigStore(ConfigNamespace.resolve(NativeBridge.___78(8477)));
        featureEnabled = ConfigFlag.createBoolean(store, NativeBridge.___78(8478), false);
        verboseLogging = ConfigFlag.createBoolean(store, NativeBridge.___78(8479), false);
        timeoutMillis = ConfigFlag.createLong(store, NativeBridge.___78(8480), 203290L);
    }

    @Override
    public final boolean isEnabled() {
        return featureEnabled.get();
    }

    @Override
    public final boolean isVerbose() {
        return verboseLogging.get();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final long getTimeoutMillis() {
        return timeoutMillis.get();
    }
}
