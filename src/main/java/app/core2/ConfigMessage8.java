package app.core2;

/** Generated message ConfigMessage8, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class ConfigMessage8 extends GeneratedMessage<ConfigMessage8, ConfigMessage8.Builder> implements MessageLite {
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private int zzc;

    static {
        ConfigMessage8 instance = new ConfigMessage8();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage8.class, instance);
    }

    private ConfigMessage8() {
    }

    public static ConfigMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ConfigMessage8();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ConfigMessage8>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ConfigMessage8. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ConfigMessage8, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
