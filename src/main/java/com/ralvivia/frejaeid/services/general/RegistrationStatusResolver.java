package com.ralvivia.frejaeid.services.general;

import android.support.v4.media.session.MediaSessionCompat;

import app.core2.ConfigManager;

/** Tells how far the user's registration has come, from the stored profile and token. */
public class RegistrationStatusResolver {
    /** The registration states the start screen depends on. */
    public enum Status {
        NOT_REGISTERED,
        EMAIL_UNCONFIRMED,
        TRANSACTION
    }

    private final ConfigManager configManager;

    public RegistrationStatusResolver(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /** TRANSACTION once a token is stored, EMAIL_UNCONFIRMED while a registration waits for its email, else NOT_REGISTERED. */
    public Status resolveStatus() {
        // The token is checked first, so a stored token wins even while a registration ID is still
        // kept.
        if (configManager.hasTokenConfig()) {
            return Status.TRANSACTION;
        }
        // A null or empty registration ID means no registration is pending.
        if (!MediaSessionCompat.isNullOrEmpty(configManager.getConfig().getRegistrationId())) {
            return Status.EMAIL_UNCONFIRMED;
        }
        return Status.NOT_REGISTERED;
    }
}
