package core;

import app.core2.StateListener;

/** A screen's view of the secure channel: told when the session is ready and when it is lost. */
public interface SessionCallback extends StateListener {
    void onSessionReady();

    void onSessionLost();

    /**
     * These defaults map the StateListener events onto the screen's names, so implementers write
     * only the two abstract methods.
     */
    @Override
    default void onEstablished() {
        onSessionReady();
    }

    @Override
    default void onLost() {
        onSessionLost();
    }
}
