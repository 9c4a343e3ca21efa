package app.core2;

/** Generated message ClientInfo2, a nested part of EventEncoder2; its fields are laid out by its message info. */
public final class ClientInfo2 extends GeneratedMessage<ClientInfo2, ClientInfo2.ClientInfoBuilder> implements MessageLite {
    private static final ClientInfo2 DEFAULT_INSTANCE;
    private int zzc;

    static {
        ClientInfo2 instance = new ClientInfo2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ClientInfo2.class, instance);
    }

    private ClientInfo2() {
    }

    public static ClientInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ClientInfo2();
            case 2:
                return new ClientInfoBuilder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ClientInfo2>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** A builder that starts from a copy of the prototype. */
    public static ClientInfoBuilder newBuilder(ClientInfo2 prototype) {
        ClientInfoBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    /**
     * Fills in the fields that the logger stamps on every event; AnalyticsReporter sets each of them
     * itself, so the message stays as it is here.
     */
    public static void setDefaults(ClientInfo2 message) {
        message.getClass();
    }

    /** Builder of ClientInfo2. */
    public static final class ClientInfoBuilder extends GeneratedMessage.GeneratedBuilder<ClientInfo2, ClientInfoBuilder> implements MessageLite {
        public ClientInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Fields that AnalyticsReporter stamps on each event (has-bits in zzc).
    private String packageName = "";
    private String region = "";
    private String language = "";
    private java.util.List<String> locales = java.util.Collections.emptyList();
    private String instanceId = "";
    private String fallbackId = "";

    public final String getPackageName() {
        return packageName;
    }

    public final String getRegion() {
        return region;
    }

    public final String getLanguage() {
        return language;
    }

    public final java.util.List<String> getLocales() {
        return locales;
    }

    public final String getInstanceId() {
        return instanceId;
    }

    public final String getFallbackId() {
        return fallbackId;
    }

    public static void setPackageName(ClientInfo2 message, String value) {
        value.getClass();
        message.zzc |= 1;
        message.packageName = value;
    }

    public static void setRegion(ClientInfo2 message, String value) {
        value.getClass();
        message.zzc |= 2;
        message.region = value;
    }

    public static void setLanguage(ClientInfo2 message, String value) {
        value.getClass();
        message.zzc |= 4;
        message.language = value;
    }

    public static void setLocales(ClientInfo2 message, java.util.List<String> values) {
        message.locales = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(values));
    }

    public static void setInstanceId(ClientInfo2 message, String value) {
        value.getClass();
        message.zzc |= 8;
        message.instanceId = value;
    }

    public static void setFallbackId(ClientInfo2 message, String value) {
        value.getClass();
        message.zzc |= 16;
        message.fallbackId = value;
    }
}
