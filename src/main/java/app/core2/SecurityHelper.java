package app.core2;

/** Keeps the user's choice about fingerprint (touch ID) confirmation in the stored profile. */
public class SecurityHelper {
    private final ConfigManager configManager;

    public SecurityHelper(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void setTouchIdEnabled(boolean enabled) {
        UserProfile profile = configManager.getConfig();
        profile.setTouchIdEnabled(enabled);
        configManager.saveConfig(profile);
    }

    public boolean isTouchIdEnabled() {
        return configManager.getConfig().isTouchIdEnabled();
    }
}
