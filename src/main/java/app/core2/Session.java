package app.core2;

import java.util.Collection;

/**
 * Camera session that takes and drops use cases, exposes its configuration, control and default
 * config, publishes its lifecycle State through an observable, and releases asynchronously through
 * a future.
 */
public interface Session extends CameraControl, UseCase.StateListener {

    /**
     * Lifecycle states, each marked active or not. OPENING, OPEN, CLOSING and RELEASING are
     * active; PENDING_OPEN, CLOSED and RELEASED are not.
     */
    public enum State {
        PENDING_OPEN(false),
        OPENING(true),
        OPEN(true),
        CLOSING(true),
        CLOSED(false),
        RELEASING(true),
        RELEASED(false);

        private final boolean active;

        private State(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return this.active;
        }
    }

    void attachUseCases(Collection<UseCase> collection);

    void detachUseCases(Collection<UseCase> collection);

    SessionConfig getConfig();

    FrameResultSource getControl();

    ListenableValue getDefaultConfig();

    StateObservable<State> getStateObservable();

    ExecutableFuture<Void> release();
}
