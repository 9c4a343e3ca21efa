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
        ClientInfo2.ClientInfoBuilder clientInfo = ClientInfo2.newBuilder(renderConfig.getClientInfo2());
        // copy the instance before changing it if the builder was already built
        if (clientInfo.isBuilt) {
            clientInfo.copyOnWrite();
            clientInfo.isBuilt = false;
        }
        ClientInfo2.setDefaults(clientInfo.instance);
        ameEvent.setClientInfo2(clientInfo);
        store.record((RenderConfig) ameEvent.build());
    }

    public static final com.google.firebase.components.Component<?> COMPONENT;

    static {
        com.google.firebase.components.Component.Builder<AnalyticsReporter.EventSink> builder
                = com.google.firebase.components.Component.builder(AnalyticsReporter.EventSink.class);
        builder.add(com.google.firebase.components.Dependency.required(EventStore.class));
        builder.factory(TransportBackendRegistrar.INSTANCE);
        COMPONENT = builder.build();
    }
}
