package app.core2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Stateless factory, so a single shared instance serves every container request.
 */
public final class TransportBackendRegistrar implements ComponentFactory {
    public static final ComponentFactory INSTANCE;

    static {
        INSTANCE = new TransportBackendRegistrar();
    }

    private TransportBackendRegistrar() {
        super();
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Resolves the event store from the container on each create call; a new event sink is
        // built every time.
        return new LoggingComponent(container.get(EventStore.class));
    }
}
