package com.ralvivia.frejaeid.services.general;

import app.core2.ConfigManager;
import app.core2.UserProfile;

/** Gives the transaction list cards read access to the user's stored settings. */
public class SettingsHolder {
    private final ConfigManager configManager;

    public SettingsHolder(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public UserProfile getSettings() {
        // This holder keeps no profile of its own; every call asks the config manager.
        return configManager.getConfig();
    }
}
