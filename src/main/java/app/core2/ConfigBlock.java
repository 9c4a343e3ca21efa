package app.core2;

/** Generated message ConfigBlock, a nested part of ConfigProto3; its fields are laid out by its message info. */
public final class ConfigBlock extends GeneratedMessage3<ConfigBlock, ConfigBlock.Builder> implements MessageLiteMarker {
    private static final ConfigBlock DEFAULT_INSTANCE;
    private int zzc;

    static {
        ConfigBlock instance = new ConfigBlock();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(ConfigBlock.class, instance);
    }

    private ConfigBlock() {
    }

    public static ConfigBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ConfigBlock();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<ConfigBlock>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ConfigBlock. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<ConfigBlock, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
