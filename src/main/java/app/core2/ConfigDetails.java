package app.core2;

/** Generated message ConfigDetails, a nested part of ConfigMessage2; its fields are laid out by its message info. */
public final class ConfigDetails extends GeneratedMessage<ConfigDetails, ConfigDetails.Builder> implements MessageLite {
    private static final ConfigDetails DEFAULT_INSTANCE;
    private int zzc;

    static {
        ConfigDetails instance = new ConfigDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigDetails.class, instance);
    }

    private ConfigDetails() {
    }

    public static ConfigDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ConfigDetails();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ConfigDetails>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ConfigDetails. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ConfigDetails, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
