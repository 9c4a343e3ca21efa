/*
 * Maps the registration status to the screen shown at app startup. Only ApplicationState.STARTUP
 * is accepted, and the result depends on RegistrationStatusResolver and, for transactions, on the
 * stored temporary-device flag.
 */
package com.ralvivia.frejaeid.services.general;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ActivityException;
import app.core2.ApplicationStartScreen;
import app.core2.ApplicationState;
import app.core2.ConfigManager;
import app.core2.ErrorCode;

public class StateResolver {

    private RegistrationStatusResolver stateProvider;
    private ConfigManager appSession;

    public StateResolver(RegistrationStatusResolver stateProvider) {
        // The ConfigManager is taken from the application component once, when the resolver is
        // built.
        this.appSession = FeidApplication.getAppComponent().getConfigManager();
        this.stateProvider = stateProvider;
    }

    public ApplicationStartScreen resolveState(ApplicationState state) {
        if (!state.equals(ApplicationState.STARTUP)) {
            throw new ActivityException(ErrorCode.APPLICATION_STATE_ERROR);
        } else {
            ApplicationStartScreen screen;
            switch (this.stateProvider.resolveStatus()) {
                case NOT_REGISTERED:
                    screen = ApplicationStartScreen.ONBOARDING;
                    break;
                case EMAIL_UNCONFIRMED:
                    screen = ApplicationStartScreen.IS_EMAIL_CONFIRMED;
                    break;
                case TRANSACTION:
                    // A device flagged as temporary in the stored config gets its own transaction
                    // screen.
                    if (this.appSession.getConfig().isTemporaryDevice()) {
                        screen = ApplicationStartScreen.TRANSACTION_TEMPORARY_DEVICE;
                    } else {
                        screen = ApplicationStartScreen.TRANSACTION;
                    }
                    break;
                // Any other status is treated as an invalid state, as is any state other than
                // STARTUP.
                default:
                    throw new ActivityException(ErrorCode.APPLICATION_STATE_ERROR);
            }

            return screen;
        }
    }
}
