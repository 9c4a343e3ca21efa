/*
 * Reads one preference each time getValue is called, looking it up by key.name in the
 * SettingsStore's current values. A stored value that is not a String fails the cast, while a null
 * from the lookup passes through it.
 */
package app.core2;

public final class ConfigStringValue implements ValueSupplier {
    private final Preference key;

    private final SettingsStore config;

    @Override
    public final Object getValue(){
        return (String) config.getValues().get(key.name);
    }

    public ConfigStringValue(Preference preference, SettingsStore sharedPreferencesManager) {
        this.key =preference;
        this.config = sharedPreferencesManager;
    }
}
