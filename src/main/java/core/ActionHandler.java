package core;

/** Something a tap triggers. */
public interface ActionHandler {
    /**
     * Called once for each tap; what it does is up to the implementer.
     */
    void onAction();
}
