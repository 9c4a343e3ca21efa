package com.ralvivia.frejaeid.services.general;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ApplicationStartScreen;
import app.core2.ApplicationState;
import core.LaunchSource;

/**
 * Picks the first screen after the splash: the transactions (of a full or a temporary device) once
 * a token is stored, the email check while a registration waits for confirmation, else onboarding.
 * The choice is the app's own {@link StateResolver} for the start-up state.
 */
public class StartScreenResolver {
    public ApplicationStartScreen resolve(LaunchSource launchSource) {
        // A new resolver is built on every call, so it sees the config as stored now. The
        // application instance must exist.
        RegistrationStatusResolver status = new RegistrationStatusResolver(FeidApplication.getInstance().getConfigManager());
        // Always resolves the STARTUP state.
        return new StateResolver(status).resolveState(ApplicationState.STARTUP);
    }
}
