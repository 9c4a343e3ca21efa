package app.core2;

/** Whether a feature is enabled and whether its connection flag is set. */
public interface ConnectionState2 {
    /**
     * The two states are reported separately; neither implies the other here.
     */
    boolean isEnabled();
    boolean isConnected();
}
