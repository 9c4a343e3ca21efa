package app.core2;

/** The app store's start-up call (an ApiCall): whether reporting is on, debug mode, and the source name. */
public class AppInfoBase extends ApiCall {
    /**
     * All three start false or null until their setters are called.
     */
    private boolean enabled;
    private boolean debug;
    private String source;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
