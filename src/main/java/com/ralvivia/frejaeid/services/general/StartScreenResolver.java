package com.ralvivia.frejaeid.services.general;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ApplicationStartScreen;
import app.core2.ConfigManager;
import app.core2.UserProfile;
import core.LaunchSource;

/**
 * Picks the first screen after the splash: the transactions (of a full or a temporary device) once
 * a token is stored, the email check while a registration waits for confirmation, else onboarding.
 */
public class StartScreenResolver {
    public ApplicationStartScreen resolve(LaunchSource launchSource) {
        ConfigManager config = FeidApplication.getInstance().getConfigManager();
        UserProfile profile = config.getConfig();
        if (config.hasTokenConfig()) {
            return profile.isTemporaryDevice()
                    ? ApplicationStartScreen.TRANSACTION_TEMPORARY_DEVICE
                    : ApplicationStartScreen.TRANSACTION;
        }
        if (!MediaSessionCompat.I0(profile.getRegistrationId())) {
            return ApplicationStartScreen.IS_EMAIL_CONFIRMED;
        }
        return ApplicationStartScreen.ONBOARDING;
    }
}
