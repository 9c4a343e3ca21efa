package app.core2;

/** The phase of the app in which a start screen is asked for. */
public enum ApplicationState {
    /**
     * The only phase; a start screen is asked for during start-up.
     */
    STARTUP
}
