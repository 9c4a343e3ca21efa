package app.core2;

/** Settings common to the analytics SDK's info builders: whether reporting is on, debug mode, and the source name. */
public class AppInfoBase {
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
