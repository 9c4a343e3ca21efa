package app.core2;

/** Generated message ConfigMessage7, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class ConfigMessage7 extends GeneratedMessage<ConfigMessage7, ConfigMessage7.Builder> implements MessageLite {
    private static final ConfigMessage7 DEFAULT_INSTANCE;
    private int zzc;

    static {
        ConfigMessage7 instance = new ConfigMessage7();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigMessage7.class, instance);
    }

    private ConfigMessage7() {
    }

    public static ConfigMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ConfigMessage7();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ConfigMessage7>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ConfigMessage7. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ConfigMessage7, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
