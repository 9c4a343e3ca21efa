package app.core2;

/**
 * Stamps the client info of each {@link RenderConfig} and hands it to an {@link EventStore}.
 */
public final class LoggingComponent implements AnalyticsReporter.EventSink {

    private final EventStore eventStore;

    public LoggingComponent(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    @Override
    public final void accept(RenderConfig renderConfig) {
        EventStore store = eventStore;
        RenderConfig.RenderConfigBuilder ameEvent = RenderConfig.newBuilder(renderConfig);
        ClientInfoMessage.ClientInfoBuilder clientInfo = ClientInfoMessage.newBuilder(renderConfig.getClientInfo());
        // copy the instance before changing it if the builder was already built
        if (clientInfo.isBuilt) {
            clientInfo.copyOnWrite();
            clientInfo.isBuilt = false;
        }
        ClientInfoMessage.setDefaults(clientInfo.instance);
        ameEvent.setClientInfo(clientInfo);
        store.record((RenderConfig) ameEvent.build());
    }

    public static final com.google.firebase.components.d<?> COMPONENT;

    static {
        com.google.firebase.components.d.b builder
                = com.google.firebase.components.d.a(AnalyticsReporter.EventSink.class);
        builder.b(com.google.firebase.components.p.f(EventStore.class));
        builder.f(TransportBackendRegistrar.INSTANCE);
        COMPONENT = builder.d();
    }
}
