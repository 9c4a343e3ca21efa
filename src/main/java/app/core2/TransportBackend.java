package app.core2;

/** Sends events through the transport dependency resolved from the component container. */
public class TransportBackend {
    private final BackendDependency dependency;

    public TransportBackend(BackendDependency dependency) {
        this.dependency = dependency;
    }

    /**
     * Hands the event straight to the dependency; nothing is queued or filtered here.
     */
    public void send(Object event) {
        dependency.send(event);
    }
}
