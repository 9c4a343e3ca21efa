/*
 * Lists the screens the application can start on, and each constant stores a string spelled
 * exactly like its own constant name.
 */
package app.core2;

public enum ApplicationStartScreen {
    IS_EMAIL_CONFIRMED("IS_EMAIL_CONFIRMED"),
    TRANSACTION("TRANSACTION"),
    TRANSACTION_TEMPORARY_DEVICE("TRANSACTION_TEMPORARY_DEVICE"),
    ONBOARDING("ONBOARDING"),
    TEST_ONLY_INVALID_SCREEN("TEST_ONLY_INVALID_SCREEN");

    private String applicationStartScreen;

    /**
     * The constructor only stores the given string, so each constant's string is fixed when the
     * enum loads.
     */
    ApplicationStartScreen(String applicationStartScreen) {
        this.applicationStartScreen = applicationStartScreen;
    }

}
