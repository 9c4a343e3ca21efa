package app.core2;

/** The message info used when none is known: proto3 syntax, no message-set format, no default message. */
public class DefaultConfigProvider implements ConfigProvider {
    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ConfigSettings getSettings() {
        // Callers get null here, so they must handle missing settings.
        return null;
    }
}
