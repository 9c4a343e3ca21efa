package app.core2;

import app.core.NativeBridge;

/**
 * A {@link ConfigSource} that holds a {@link ConfigTarget.Value} option.
 */
public interface ConfigResolver extends ConfigSource {

    /**
     * The option key under which a {@link ConfigTarget.Value} is stored.
     */
    Option.Key<ConfigTarget.Value> CONFIG_KEY = Option.Key.create(NativeBridge.getString(10922), ConfigTarget.Value.class);

    /**
     * Returns the stored value, or defaultInfo when none applies.
     */
    default ConfigTarget.Value resolve(ConfigTarget.Value defaultInfo) {
        return retrieveOption(CONFIG_KEY, defaultInfo);
    }
}
