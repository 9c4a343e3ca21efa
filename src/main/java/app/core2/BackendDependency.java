package app.core2;

/** The transport that a {@link TransportBackend} hands encoded events to. */
public interface BackendDependency {
    /**
     * Receives each event the backend has already encoded.
     */
    void send(Object event);
}
