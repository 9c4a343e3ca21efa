package app.core2;

/** ConfigSettings. */
public class ConfigSettings {
    public ConfigSettings() {
    }
}
